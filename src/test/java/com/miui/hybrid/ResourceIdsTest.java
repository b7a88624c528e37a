/*
 * Checks that resource ids used from code resolve against the test application's resources. It
 * covers a fixed numeric id, its match with R.string.app_name, a positive dimension, and a layout
 * inflated under a transparent theme whose views have the expected ids and types.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.view.ContextThemeWrapper;
import com.miui.hybrid.resources.AppIds;
import com.miui.hybrid.resources2.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void codeIdsResolveInPackage0x70() {
        Context app = RuntimeEnvironment.getApplication();
        // The exact value is pinned, so any change in how ids are assigned fails here before the
        // lookups below.
        assertEquals(0x70120034, AppIds.AppStringIds.app_name);
        assertEquals(app.getString(AppIds.AppStringIds.app_name), app.getString(R.string.app_name));
        assertTrue(app.getResources().getDimensionPixelSize(ResourceIds.Dimen.snackbar_height) > 0);
        Context themed = new ContextThemeWrapper(app, ResourceIds.Style.HapTheme_Transparent);
        // Inflating with a null parent returns the layout's root itself, so findViewById searches
        // the dialog's own view tree.
        View dialog = LayoutInflater.from(themed).inflate(ResourceIds.LayoutRes.shortcut_dialog, null);
        assertNotNull(dialog.findViewById(ResourceIds.Id.title));
        assertTrue(dialog.findViewById(ResourceIds.Id.checkbox) instanceof CheckBox);
    }
}
