/*
 * Base for ad click handlers: execute is final and only forwards to onClick, while getActionName
 * supplies the name AdData records as its action type.
 */
package com.miui.hybrid.game.ad.sdk.action;

import android.content.Context;

import com.miui.hybrid.game.ad.sdk.data.AdData;

/**
 * 点击广告后的动作处理器
 */
public abstract class BaseAction {

    /**
     * 根据adData信息执行相应的动作
     */
    public final void execute(Context context, AdData adData, String upId) {
        onClick(context, adData, upId);
    }

    /**
     * 子类实现
     */
    protected abstract void onClick(Context context, AdData adData, String upId);

    public abstract String getActionName();

}
