/*
 * Passes two permission names, each paired with a description string resource id, to
 * org.hapjs.bridge.c.b.a in one static call.
 */
package com.miui.hybrid.permission;

import com.miui.hybrid.resources2.ResourceIds;

public class PermissionDescriptions {

    public static void registerPermissionDescriptions() {
        org.hapjs.bridge.c.b.a("hap.permission.STEP_COUNTER", ResourceIds.StringRes.HIPS_Perm_Read_Steps_Desc);
        org.hapjs.bridge.c.b.a("miui.permission.GET_USER_INFO",
                ResourceIds.StringRes.HIPS_Perm_Get_User_Info_Desc);
    }
}
