/*
 * Fixed resource ids that RiskDialog uses for the close-button image and for the padding and
 * margins around it.
 */
package com.miui.hybrid.features.internal.account;

public final class ResIds {
    private ResIds() {
    }

    public static final class Dimens {
        private Dimens() {
        }

        public static final int account_risk_dialog_padding = 0x7007004e;
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static final int close_page = 0x700800a9;
    }
}
