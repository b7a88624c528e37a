/*
 * Settings for one ad request: app id, placement and slot ids, a type, a layout type and the host
 * container, which is held weakly. Values are gathered on the nested builder and copied into a
 * fresh instance by build(). The constructor is private, so build() is the only way to create one,
 * and the built object offers getters only.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdConfig {
    private String appId;
    /**
     * Weak so the config does not keep the host view alive; getContainer returns null once the
     * view is collected or if no container was ever set.
     */
    private WeakReference<ViewGroup> container;
    private String placementId;
    private String slotId;
    private int type;
    private int layoutType;

    public static class Builder {
        private String appId;
        private WeakReference<ViewGroup> container;
        private String placementId;
        private String slotId;
        private int type;
        private int layoutType;

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setContainer(ViewGroup con) {
            // Each call wraps the view in a new weak reference; passing null gives a reference
            // whose get() returns null.
            this.container = new WeakReference<>(con);
            return this;
        }

        /**
         * Copies the builder's current values, so later setter calls on the same builder do not
         * change configs already built; unset ints stay 0 and unset strings stay null.
         */
        public AdConfig build() {
            AdConfig info = new AdConfig();
            info.placementId = this.placementId;
            info.type = this.type;
            info.slotId = this.slotId;
            info.container = this.container;
            info.layoutType = this.layoutType;
            info.appId = this.appId;
            return info;
        }
    }

    public ViewGroup getContainer() {
        return this.container != null ? this.container.get() : null;
    }

    public String getAppId() {
        return this.appId;
    }

    public int getType() {
        return this.type;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getSlotId() {
        return this.slotId;
    }

    private AdConfig() {
    }

    public int getLayoutType() {
        return this.layoutType;
    }
}
