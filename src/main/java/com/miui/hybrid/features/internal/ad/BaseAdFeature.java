/*
 * Shared action handling for ad instances. The dispatch looks up the AdBase registered under
 * request.i(). load, show, hide and destroy act on its adInstance, while __onerror, __onload and
 * __onclose install listeners that answer the request's callback. Subclasses add actions in their
 * own a() and pass the rest here, and they can override the protected handlers. Load and show use
 * one-shot load listeners that remove themselves once they fire, while __onload adds one that is
 * never removed here.
 */
package com.miui.hybrid.features.internal.ad;

import android.util.Log;

import com.miui.hybrid.features.internal.ad.data.AdResponse;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdFeature extends CallbackHybridFeature {

    @Override
    protected ag a(af request) {
        String action = request.a();
        int instanceId = request.i();
        // The cast throws ClassCastException if the registered object is not an AdBase.
        AdBase adView = (AdBase) aa.a().b(instanceId);
        if (adView == null) {
            return new ag(203, "no such instance");
        }
        switch (action) {
            case "load":
                loadAd(adView, request);
                break;
            case "show":
                showAd(adView, request);
                break;
            case "hide":
                hideAd(adView, request);
                break;
            case "destroy":
                destroyAd(adView, request);
                break;
            case "__onerror":
                registerErrorCallback(adView, request);
                break;
            case "__onload":
                registerLoadCallback(adView, request);
                break;
            case "__onclose":
                registerCloseCallback(adView, request);
                break;
            // Unknown actions are ignored, and the result is ag.a either way.
            default:
                break;
        }
        return ag.a;
    }

    protected void registerLoadCallback(AdBase adView,
                                        af request) {
        adView.adInstance.addLoadListener(new AdView.LoadListener() {
            @Override
            public void onLoad(AdResponse adResponse) {
                request.d().a(ag.a);
            }

            @Override
            public void onError2(int platform, int code, String message) {
                JSONObject data = new JSONObject();
                try {
                    // errCode carries the platform argument and errMsg the message; code is not
                    // sent.
                    data.put("errCode", platform);
                    data.put("errMsg", message);
                } catch (JSONException e) {
                }
                // Load failures are answered with code 200 and the error object, not with a
                // success result.
                ag response = new ag(200, data);
                request.d().a(response);
            }
        });
    }

    protected void registerCloseCallback(AdBase adView,
                                         af request) {
        // Reports close as an object whose isEnded field holds the listener's isPlayEnd value.
        adView.adInstance.setCloseListener(
                (isPlayEnd) -> notifyClose(request, isPlayEnd));
    }

    private static void notifyClose(af request, boolean isPlayEnd) {
        Log.i("BaseAdFeature", "onClose: isPlayEnded:" + isPlayEnd);
        try {
            JSONObject param = new JSONObject();
            param.put("isEnded", isPlayEnd);
            ag response = new ag(param);
            request.d().a(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void registerErrorCallback(AdBase adView,
                                         af request) {
        adView.adInstance.setErrorListener(
                (code, message) -> notifyError(request, code, message));
    }

    private static void notifyError(af request, int code, String message) {
        Log.i("BaseAdFeature", "onError: code:" + code + " msg:" + message);
        try {
            JSONObject data = new JSONObject();
            data.put("errCode", code);
            // errMsg merges both values: code 3 with "timeout" gives "code: 3 msg:timeout".
            data.put("errMsg", "code: " + code + " msg:" + message);
            ag response = new ag(data);
            request.d().a(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void showAd(AdBase adView, af request) {
        // The show request is answered with success only when the show listener fires, not when
        // attachActivity returns.
        adView.adInstance.setShowListener(() -> respondSuccess(request));
        // A load error during show answers the show request with code 200, while a successful load
        // only removes this listener.
        adView.adInstance.addOnceLoadListener(new AdView.LoadListener() {
            @Override
            public void onLoad(AdResponse adResponse) {
                adView.adInstance.removeLoadListener(this);
            }

            @Override
            public void onError2(int platform, int code, String message) {
                JSONObject data = new JSONObject();
                try {
                    data.put("errCode", platform);
                    data.put("errMsg", message);
                } catch (JSONException e) {
                }
                ag response = new ag(200, data);
                request.d().a(response);
                adView.adInstance.removeLoadListener(this);
            }
        });
        // Both listeners are installed before attachActivity, so a callback fired during attach
        // already finds them.
        adView.adInstance.attachActivity(request.g().a());
    }

    private static void respondSuccess(af request) {
        request.d().a(ag.a);
    }


    protected void loadAd(AdBase adView, af request) {
        adView.adInstance.addOnceLoadListener(new AdView.LoadListener() {
            @Override
            public void onLoad(AdResponse adResponse) {
                request.d().a(ag.a);
                adView.adInstance.removeLoadListener(this);
            }

            @Override
            public void onError2(int platform, int code, String message) {
                JSONObject data = new JSONObject();
                try {
                    data.put("errCode", platform);
                    data.put("errMsg", message);
                } catch (JSONException e) {
                }
                ag response = new ag(200, data);
                request.d().a(response);
                adView.adInstance.removeLoadListener(this);
            }
        });
        // Initialization uses the request's activity and the AdRequest stored on the AdBase.
        adView.adInstance.initialize(request.g().a(), adView.request);
    }

    protected void destroyAd(AdBase adView, af request) {
        adView.adInstance.destroy();
        // The ad is destroyed first, and then the id is released from aa.a(), so later calls with
        // this id get 203.
        aa.a().a(request.i());
    }

    protected void hideAd(AdBase adView, af request) {
        adView.adInstance.hide();
    }
}
