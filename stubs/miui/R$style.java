// Stand-in for the vendor SDK's style table (absent from this repo): its alert dialog themes, mapped to the device's own.
package miui;

public final class R$style {
    public static final int Theme_Dark_Dialog_Alert = android.R.style.Theme_DeviceDefault_Dialog_Alert;
    public static final int Theme_Light_Dialog_Alert = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
}
