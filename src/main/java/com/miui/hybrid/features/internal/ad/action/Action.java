/*
 * Base for ad click actions. Callers use the final execute, which only forwards its three
 * arguments to the subclass's onExecute, and getName gives the action's identifier.
 */
package com.miui.hybrid.features.internal.ad.action;

import android.content.Context;

import com.miui.hybrid.features.internal.ad.data.AdResponse;

public abstract class Action {
  public final void execute(Context context, AdResponse response, String downloadApkKey) {
    onExecute(context, response, downloadApkKey);
  }

  protected abstract void onExecute(Context context, AdResponse response, String downloadApkKey);

  public abstract String getName();
}
