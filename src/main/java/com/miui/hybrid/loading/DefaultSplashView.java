/*
 * Fallback splash screen that inflates the g.splash layout and, when the builder had both title
 * and icon, fills in the app name and logo views.
 */
package com.miui.hybrid.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.hapjs.i.a.e;
import org.hapjs.i.a.g;

class DefaultSplashView extends SplashView {

    DefaultSplashView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    View createView() {
        // Inflated with no parent; SplashView.show attaches it to the container later.
        return LayoutInflater.from(getContext()).inflate(g.splash, null);
    }

    @Override
    void bindAppInfo(String title, Bitmap icon) {
        TextView name = (TextView) getRootView().findViewById(e.app_name);
        ImageView logo = (ImageView) getRootView().findViewById(e.app_logo);
        name.setText(title);
        logo.setImageBitmap(icon);
    }

}
