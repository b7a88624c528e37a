/*
 * Adds game-specific calls on top of the base hybrid JavaScript bridge. Status reports and
 * first-WebGL-frame signals go to the shared GameStatusManager singleton. Capsule menu changes are
 * applied to the game view on the UI thread of its hosting activity. Reload requests are broadcast
 * on the default EventBus.
 */
package com.miui.hybrid.game.runtime.jsbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.miui.hybrid.event.ReloadGameEvent;
import com.miui.hybrid.game.RequestDispatcher;
import com.miui.hybrid.game.runtime.GameHybridView;
import com.miui.hybrid.game.runtime.GameStatusManager;

import org.greenrobot.eventbus.EventBus;
import org.hapjs.bridge.w;
import org.hapjs.runtime.RuntimeActivity;

public class JsInterfaceProxy extends com.miui.hybrid.bridge.JsInterfaceProxy {
   /**
    * View whose context updateCapsuleMenu casts to RuntimeActivity, so the view must be hosted by
    * one.
    */
   GameHybridView handler;

   public JsInterfaceProxy(GameHybridView view, w manager, RequestDispatcher dispatcher) {
      super(manager, dispatcher);
      this.handler = view;
   }

   @Override
   @JavascriptInterface
   public void setGameStatus(int status, int value, boolean supportWebGl) {
      // Logs the raw arguments before dispatching them, e.g. status 3, value 1 and WebGL on gives
      // "setGameStatus 3 1 supportWebGl:true".
      StringBuilder message = new StringBuilder();
      message.append("setGameStatus ");
      message.append(status);
      message.append(" ");
      message.append(value);
      message.append(" supportWebGl:");
      message.append(supportWebGl);
      Log.i("JsInterfaceProxyEx", message.toString());
      GameStatusManager.getInstance().dispatchStatusWithFlag(status, value, supportWebGl);
   }

   /**
    * JavaScript interface calls arrive on a bridge thread rather than the UI thread, so the view
    * update is posted to the activity instead of being done inline.
    */
   @JavascriptInterface
   public void updateCapsuleMenu(final boolean active) {
      ((RuntimeActivity) handler.getContext()).runOnUiThread(new Runnable() {
         public void run() {
            JsInterfaceProxy.this.setCapsuleMenu(active);
         }
      });
   }

   private void setCapsuleMenu(boolean active) {
      this.handler.setActive(active);
   }

   @JavascriptInterface
   public void reload() {
      // The bridge does no reloading itself; it only notifies EventBus subscribers of ReloadGameEvent.
      EventBus.getDefault().post(new ReloadGameEvent());
   }

   @Override
   public void onFirstWebglPaint() {
      GameStatusManager.getInstance().dispatchStatus(8, 1);
   }

   @Override
   public void setUseFirstWebgl(boolean useFirstWebgl) {
      GameStatusManager.getInstance().setIgnoreSecondFrame(useFirstWebgl);
   }
}
