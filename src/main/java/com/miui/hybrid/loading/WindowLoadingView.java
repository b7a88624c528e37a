/*
 * Shows the game loading screen in its own full-screen application window added through
 * WindowManager, instead of inside the container view. bindAppInfo sets the title and loads the
 * icon through Fresco. The title, the fade-in of the info block and, when appInfo.d() is 1, the
 * tip view appear only after the final image is set.
 */
package com.miui.hybrid.loading;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.miui.hybrid.resources2.ResourceIds;

import javax.annotation.Nullable;

public class WindowLoadingView extends GameSplashView {
    WindowLoadingView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void addToContainer() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE) ;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach windows behind it;
        // FLAG_TRANSLUCENT_STATUS lays the window out under a translucent status bar.
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Uses the WindowManager of the view's context; removeFromContainer fetches it the same
        // way, so both go to the same manager.
        wm.addView(getRootView(), params);
    }


    @Override
    public void removeFromContainer() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE) ;
        // Removes the window at once rather than on a later pass, so it is gone when this returns.
        wm.removeViewImmediate(getRootView());
    }

    public void bindAppInfo(org.hapjs.distribution.h appInfo) {
        if (!isShowing()) {
            return;
        }
        TextView tv = (TextView) getRootView().findViewById(ResourceIds.Id.game_title);
        // A title already equal to appInfo.b() skips the whole reload.
        if (tv.getText().equals(appInfo.b())) {
            return;
        }
        tv.setText(appInfo.b());
        SimpleDraweeView iconView = (SimpleDraweeView) getRootView().findViewById(ResourceIds.Id.game_icon);
        BaseControllerListener listener = new BaseControllerListener(){
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo,
                                        @Nullable Animatable animatable) {
                // The pipeline passes an Object; the cast lets onImageSet take an ImageInfo.
                onImageSet(id, (ImageInfo) imageInfo, animatable);
            }

            public void onImageSet(String id, @Nullable ImageInfo imageInfo,
                                   @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                getRootView().findViewById(ResourceIds.Id.game_title).setVisibility(View.VISIBLE);

                View v = getRootView().findViewById(ResourceIds.Id.game_info);
                // A single 300 ms fade from transparent to opaque, shared with the tip view when
                // that view is shown.
                Animation anim = new AlphaAnimation(0f, 1f);
                anim.setDuration(300);
                v.startAnimation(anim);
                if (appInfo.d() == 1) {
                    View mask = getRootView().findViewById(ResourceIds.Id.game_tip);
                    mask.setVisibility(View.VISIBLE);
                    mask.startAnimation(anim);
                }
            }
            @Override
            public void onFailure(String id, Throwable throwable) {
                // On a failed load the error is only logged; the title text is set, but its
                // visibility is left unchanged.
                Log.e("InstallProgress", "setAppInfo ", throwable);
            }
        };
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(appInfo.c());
        builder.setControllerListener(listener);

        // Passing the old controller lets Fresco reuse it rather than build a fresh one.
        builder.setOldController(iconView.getController());
        iconView.setController(builder.build());
    }

    @Override
    protected long getDisplayDuration() {
        return -1;
    }

}
