/*
 * Turns an action name into a new Action. Null, empty or unrecognised names give null, so callers
 * must check the result.
 */
package com.miui.hybrid.features.internal.ad.action;

import android.text.TextUtils;

public class ActionFactory {
  public static Action create(String actionName) {
    if (TextUtils.isEmpty(actionName)) return null;
    switch (actionName) {
      case MultipleSourcesAction.NAME:
        return new MultipleSourcesAction();
      default:
        return null;
    }
  }
}
