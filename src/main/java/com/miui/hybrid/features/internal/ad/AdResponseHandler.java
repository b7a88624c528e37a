/*
 * Extends AdView with two hooks: one receives response parameters as JSON, the other registers a
 * user-defined callback.
 */
package com.miui.hybrid.features.internal.ad;

import com.miui.hybrid.features.internal.ad.controller.UserDefinedAdInterface;

import org.json.JSONObject;

public interface AdResponseHandler extends AdView {
  void setParams(JSONObject response);

  void setCallback(UserDefinedAdInterface.UserDefinedCallback cb);
}
