/*
 * Maps an action type string to a click handler; only "MultipleSourcesAction" is recognized, and a
 * null, empty or unknown type yields null, so callers must check the result.
 */
package com.miui.hybrid.game.ad.sdk.action;

import android.text.TextUtils;

/**
 * 广告动作工厂类
 */
public class ActionFactory {
    /**
     * 根据动作类型创建相应的处理器
     */
    public static BaseAction create(String actionType, int adType) {
        if (TextUtils.isEmpty(actionType)) {
            return null;
        }
        final BaseAction action;
        switch (actionType) {
            case "MultipleSourcesAction":
                action = new MultipleSourcesAction(adType);
                break;
            default:
                action = null;
        }
        return action;
    }
}
