/*
 * Supplies the hybrid runtime's menu bar and system hooks: feature flags, the share, shortcut,
 * quick app center, help and settings menu, shortcut updates and removal through launcher
 * broadcasts, status bar icon darkness and the notification switch. showMenuDialog lists the items
 * from a(Context) in a horizontal RecyclerView. A tap on an item or on the title row goes to the
 * title-dispatching a(Context, int, String, ...) and then dismisses the dialog. Items are matched
 * by comparing the tapped title with localized resource strings, so the list builder and the
 * dispatcher must read the same string resources. Shortcut lookups, the favorites URI and the
 * launcher package come from ShortcutReader.
 */
package com.miui.hybrid;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.hybrid.appconfig.NotificationHelper;
import com.miui.hybrid.config.OnlineConfig;
import com.miui.hybrid.system.FeatureSwitches;
import com.miui.hybrid.shortcut.ShortcutItem;
import com.miui.hybrid.shortcut.ShortcutReader;
import com.miui.hybrid.resources2.ResourceIds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import miui.app.AlertDialog;

import org.hapjs.cache.f;
import org.hapjs.common.utils.af;
import org.hapjs.common.utils.q;
import org.hapjs.model.h;
import org.hapjs.render.RootView;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.o;

public class MenuBarProvider extends org.hapjs.l.b {
    @Override
    public boolean b() {
        // The feature value may be a Boolean or a String; parseBoolean ignores case, so "TRUE"
        // gives true and "yes" gives false. Any other type, null included, falls back to the
        // superclass default.
        Object feature = org.hapjs.card.sdk.a.a_2.b();
        if (feature instanceof Boolean) {
            return (Boolean) feature;
        }
        if (feature instanceof String) {
            return Boolean.parseBoolean((String) feature);
        }
        return super.b();
    }

    @Override
    public boolean a(Context context, org.hapjs.k.c eventParams) {
        // A null eventParams becomes an empty package name. The superclass check runs first, and
        // the online whitelist is read only when that check returns false.
        String packageName = eventParams != null ? eventParams.c() : "";
        return super.a(context, eventParams) || isInDspWhiteList(context, "dspWhiteList", packageName);
    }

    /**
     * The whitelist is one comma-separated string from online config, matched exactly and
     * case-sensitively with no trimming. For example, "com.a, com.b" does not match "com.b"
     * because of the leading space. An empty or missing value means no package is listed.
     */
    private boolean isInDspWhiteList(Context context, String key, String packageName) {
        String dspWhiteList = OnlineConfig.getInstance(context).getString(key, "");
        if (TextUtils.isEmpty(dspWhiteList)) {
            return false;
        }
        String[] items = dspWhiteList.split(",");
        for (String item : items) {
            if (packageName.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean c() {
        return org.hapjs.card.sdk.a.a_2.d();
    }

    @Override
    public boolean d() {
        return FeatureSwitches.isProfilerEnabled();
    }

    @Override
    public List<h> a(Context context) {
        // Items keep a fixed order: share, shortcut, quick app center, help (only when available),
        // settings. "About" and "menu" are not in this list; the dispatcher reaches them another
        // way.
        List<h> menuItems = new ArrayList<>();

        Resources res = context.getResources();
        String shareStr = res.getString(ResourceIds.StringRes.menubar_dlg_share);
        String createDesktopShortcutStr = res.getString(ResourceIds.StringRes.menubar_dlg_create_shortcut);
        String toQuickappCenterStr = res.getString(ResourceIds.StringRes.menubar_dlg_to_quickapp_center);
        String helpAndFeedback = res.getString(ResourceIds.StringRes.menubar_dlg_help_and_feedback);
        String settingStr = res.getString(ResourceIds.StringRes.menubar_dlg_settings);
        h shareItem = new h(shareStr, ResourceIds.Drawable2.ic_menubar_share, 0);
        h createDesktopShortcutItem = new h(createDesktopShortcutStr, ResourceIds.Drawable2.ic_menubar_desktop, 0);
        h toQuickappCenterItem = new h(toQuickappCenterStr, ResourceIds.Drawable2.ic_menubar_quickapp, 0);
        h helpAndFeedbackItem = new h(helpAndFeedback, ResourceIds.Drawable2.ic_menubar_help_feedback, 0);
        h settingItem = new h(settingStr, ResourceIds.Drawable2.ic_menubar_settings, 0);
        menuItems.add(shareItem);
        menuItems.add(createDesktopShortcutItem);
        menuItems.add(toQuickappCenterItem);
        Intent helpAndFeedbackIntent = createHelpIntent();
        // The help item is offered only when the explicit help intent resolves to an installed
        // activity. Because the list is rebuilt on every call, this is checked each time the menu
        // is built.
        if (helpAndFeedbackIntent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
            menuItems.add(helpAndFeedbackItem);
        }
        menuItems.add(settingItem);
        return menuItems;
    }

    @Override
    public boolean a(Context context, int index, String title, org.hapjs.model.b app, RootView rootView, Map<String, String> sessionDataMap) {
        // Titles are reloaded from resources on every call so they equal the strings a(Context)
        // put in the list. The first title that matches decides the action, and true means the tap
        // was handled.
        Resources res = context.getResources();
        String shareStr = res.getString(ResourceIds.StringRes.menubar_dlg_share);
        String createShortcutStr = res.getString(ResourceIds.StringRes.menubar_dlg_create_shortcut);
        String aboutStr = res.getString(ResourceIds.StringRes.menubar_dlg_about);
        String toQuickappCenterStr = res.getString(ResourceIds.StringRes.menubar_dlg_to_quickapp_center);
        String helpAndFeedback = res.getString(ResourceIds.StringRes.menubar_dlg_help_and_feedback);
        String settingStr = res.getString(ResourceIds.StringRes.menubar_dlg_settings);
        String menuStr = res.getString(o.g.menubar_dlg_menu);

        // The share info map built by b(context) is passed to q.a together with the session data
        // and the root view.
        if (TextUtils.equals(title, shareStr)) {
            Map<String, String> shareMap = b(context);
            q.a(shareMap, sessionDataMap, rootView);
            return true;
        }

        if (TextUtils.equals(title, createShortcutStr)) {
            q.a(rootView);
            return true;
        }

        if (TextUtils.equals(title, aboutStr)) {
            Intent intent = new Intent();
            intent.setAction("com.miui.hybrid.action.APP_DETAIL_MANAGER");
            intent.setClassName("com.miui.hybrid", "com.miui.hybrid.settings.manager.AppManagerActivity");
            intent.setData(Uri.parse("com.miui.hybrid://settings/" + app.b()));
            context.startActivity(intent);
            return true;
        }

        if (TextUtils.equals(title, toQuickappCenterStr)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.miui.hybrid", "com.miui.hybrid.VendorDispatcherActivity");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("hap://app/com.miui.quickappCenter/"));
            context.startActivity(intent);
            return true;
        }

        // Unlike the other launches, a failure to start the help activity is logged instead of
        // thrown, and the title still counts as handled.
        if (TextUtils.equals(title, helpAndFeedback)) {
            Intent intent = createHelpIntent();
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("SysOpProviderImpl", "failed to help and feedback page: " + e.getMessage());
            }
            return true;
        }

        if (TextUtils.equals(title, settingStr)) {
            Intent intent = new Intent();
            intent.setAction("miui.intent.action.APP_SETTINGS");
            intent.setClassName("com.miui.hybrid", "com.miui.hybrid.settings.platform.PlatformSettingActivity");
            context.startActivity(intent);
            return true;
        }

        // The menu title opens the dialog built by showMenuDialog. That dialog calls back into
        // this method for whatever the user picks.
        if (TextUtils.equals(title, menuStr)) {
            showMenuDialog(context, app, rootView, sessionDataMap);
            return true;
        }

        // An unrecognized title returns false, leaving the tap to the caller.
        return false;
    }

    /**
     * Returns false for every app and session map.
     */
    @Override
    public boolean a(Context context, org.hapjs.model.b app, Map<String, Object> sessionDataMap) {

        return false;
    }

    /**
     * Builds a new map with four fixed share entries on each call, so a caller that changes it
     * does not affect later calls.
     */
    @Override
    public Map<String, String> b(Context context) {

        Map<String, String> shareInfoMap = new HashMap<>();

        shareInfoMap.put("wxKey", "YOUR_WECHAT_APP_ID");
        shareInfoMap.put("targetUrl", "https://user.quickapp.cn/");
        shareInfoMap.put("appSign", "YOUR_APP_SIGN");
        shareInfoMap.put("package", "com.miui.hybrid");

        return shareInfoMap;
    }

    /**
     * Keeps the context, app, root view and params given when the dialog was built and passes them
     * unchanged to the listener on every click, so all items act on the same app and page.
     */
    private class MenuAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<h> items;
        private org.hapjs.model.b app;
        private RootView rootView;
        private Map<String, String> params;

        /**
         * Set after construction by showMenuDialog; while it is null, clicks on rows do nothing.
         */
        private MenuItemClickListener listener;

        public MenuAdapter(Context context, List<h> items, org.hapjs.model.b app, RootView rootView, Map<String, String> params) {
            this.context = context;
            this.items = items;
            this.app = app;
            this.rootView = rootView;
            this.params = params;
        }

        public void setListener(MenuItemClickListener l) {
            this.listener = l;
        }

        @NonNull
        @Override
        public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
            return new MenuItemViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.menubar_dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemView((MenuItemViewHolder) holder, position);
        }

        public void bindItemView(@NonNull MenuItemViewHolder holder, int position) {
            // The same item.b() value is shown as the row text and passed as the title. This keeps
            // the dispatcher's string comparison in line with what the user saw.
            h item = items.get(position);
            Drawable drawable = context.getResources().getDrawable(item.c());
            holder.iconView.setImageDrawable(drawable);
            holder.titleView.setText(item.b());
            // The click handler captures the position and item at bind time. This works because
            // the item list is built once per dialog and is never changed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemClick(context, position, item.b(), app, rootView, params);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.Id.menubar_dialog_item_title);
            iconView = itemView.findViewById(ResourceIds.Id.menubar_dialog_item_icon);
        }
    }

    /**
     * Inflates the menu layout, lists the items horizontally, shows the app's cached icon and name
     * as a title row, and shows the dialog with a cancel button.
     */
    private void showMenuDialog(Context context, org.hapjs.model.b app, RootView rootView, Map<String, String> params) {

        View contentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.menubar_dialog, null);
        LinearLayout titleLayout = contentView.findViewById(ResourceIds.Id.menubar_dlg_title_layout);
        SimpleDraweeView iconView = contentView.findViewById(ResourceIds.Id.menubar_dlg_title_icon);
        SimpleDraweeView arrowView = contentView.findViewById(ResourceIds.Id.menubar_dlg_title_arrow);
        TextView titleView = contentView.findViewById(ResourceIds.Id.menubar_dlg_title_tv);
        RecyclerView menuList = contentView.findViewById(ResourceIds.Id.menubar_dialog_list);

        // The list comes from a fresh call to a(context), so the optional help item is checked
        // again each time the dialog opens.
        MenuAdapter adapter = new MenuAdapter(context, a(context), app, rootView, params);
        menuList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        menuList.setLayoutManager(layoutManager);

        String packageName = app.b();
        // The icon URI comes from the cache entry for the app's package name, which is the same
        // app.b() value the about page uses.
        Uri iconUri = f.a(context).a(packageName).i();
        String aboutStr = context.getString(ResourceIds.StringRes.menubar_dlg_about);

        iconView.setImageURI(iconUri);
        arrowView.setImageResource(ResourceIds.Drawable2.ic_menubar_title_arrow);
        titleView.setText(app.c());

        // The dialog is created before the listeners are attached because both listeners capture
        // it in order to dismiss it after dispatching.
        AlertDialog dialog = new AlertDialog.Builder(context, af.a()).setView(contentView)
                .setNegativeButton(context.getResources().getString(ResourceIds.StringRes.menubar_dlg_cancel), null).create();

        // The action is dispatched before the dismiss, so for example an activity start is
        // requested while the dialog is still showing.
        adapter.setListener(new MenuItemClickListener() {
            @Override
            public void onMenuItemClick(Context context, int index, String title, org.hapjs.model.b app, RootView rootView, Map<String, String> params) {
                a(context, index, title, app, rootView, params);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // A tap on the title row acts like an "about" item at index -1 and opens the app detail
        // page for this app.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(context, -1, aboutStr, app, rootView, params);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The check avoids showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private interface MenuItemClickListener {
        void onMenuItemClick(Context context, int index, String title, org.hapjs.model.b app, RootView rootView, Map<String, String> params);
    }

    /**
     * The help intent names an explicit component. The same intent is used for the availability
     * check and for the launch, so what is checked is what gets started.
     */
    private Intent createHelpIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setClassName("com.miui.miservice", "com.miui.miservice.main.MainActivity");
        return intent;
    }


    @Override
    protected Uri a() {
        return ShortcutReader.getFavoritesUri();
    }

    @Override
    public boolean a(Context context, String appName, String url) {
        // The quick app center package with an empty url is reported as true without asking the
        // superclass; every other case defers to it.
        if ("com.miui.quickappCenter".equals(appName) && TextUtils.isEmpty(url)) {
            return true;
        }
        return super.a(context, appName, url);
    }

    @Override
    protected boolean a(Context context, String packageName, String id, String title, Bitmap icon) {
        // Sends an update broadcast only for a shortcut that exists and has something that
        // changed. If the title is the same but the bitmap differs, only the icon extra is sent.
        // An empty title never renames the shortcut. It returns false when no shortcut is found or
        // nothing changed.
        ShortcutItem shortcutItem = ShortcutReader.findShortcut(context, packageName);
        if (shortcutItem == null) {
            return false;
        }
        boolean shouldUpdateName = !TextUtils.isEmpty(title) && !title.equals(shortcutItem.title);
        // Bitmap.sameAs compares size, config and pixel data, not object identity, so an equal
        // copy of the current icon does not trigger an update.
        boolean shouldUpdateIcon = icon != null && !icon.sameAs(shortcutItem.icon);
        if (!shouldUpdateIcon && !shouldUpdateName) {
            return false;
        }
        Intent intent = new Intent("com.android.launcher.action.UPDATE_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutItem.intent);
        if (shouldUpdateIcon) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        }
        if (shouldUpdateName) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        }
        context.sendBroadcast(intent);
        return true;
    }

    @Override
    protected boolean b(Context context, String appName, String url) {
        // Sends one uninstall broadcast per shortcut of the app, identified by name and intent;
        // url is ignored. It returns false only when no shortcut is found.
        List<ShortcutItem> shortcutItems = ShortcutReader.getShortcutsByApp(context, appName);
        if (shortcutItems == null || shortcutItems.isEmpty()) {
            return false;
        }

        for (ShortcutItem item : shortcutItems) {
            Intent intent = new Intent("com.miui.home.launcher.action.UNINSTALL_SHORTCUT");
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, item.title);
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, item.intent);
            context.sendBroadcast(intent);
        }

        return true;
    }

    @Override
    protected boolean c(Context context, String appName, String url) {
        // Returns false unless the inherited check f accepts appName with an empty url.
        if (!f(context, appName, "")) {
            return false;
        }
        // Each matching pinned shortcut id is sent in its own broadcast, addressed to the launcher
        // package that ShortcutReader reports.
        List<String> ids = getPinnedShortcutIds(context, appName);
        for (String id : ids) {
            Intent intent = new Intent("com.miui.home.launcher.action.UNINSTALL_SHORTCUT");
            intent.putExtra("shortcut_id", id);
            intent.setPackage(ShortcutReader.getLauncherPackage());
            context.sendBroadcast(intent);
        }
        return true;
    }

    /**
     * Collects the ids of pinned shortcuts that belong to appName. For appName "com.a", the ids
     * "com.a" and "com.a/page" match, but "com.ab" does not, because a prefix match needs the
     * slash.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private List<String> getPinnedShortcutIds(Context context, String appName) {
        List<String> ids = new ArrayList<>();
        List<ShortcutInfo> list = context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        if (list != null) {
            for (ShortcutInfo e : list) {
                if (e.getId().startsWith(appName + "/") || e.getId().equals(appName)) {
                    ids.add(e.getId());
                }
            }
        }
        return ids;
    }

    /**
     * 设置应用的状态栏颜色
     *
     * @param dark   ：是否把状态栏文字及图标颜色设置为深色
     */
    @Override
    public void a(Window window, boolean dark) {
        // Reaches a vendor window API through reflection. When that class, field or method is
        // missing, the exception is printed and the status bar is left unchanged.
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is not used to read it.
            darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags takes a value and a mask. Passing darkModeFlag as the mask limits the
            // change to that single bit: the value darkModeFlag sets it and 0 clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            //只需要根据dark的状态来改变状态栏的图标样式即可
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean a(Context context, String packageName) {
        // With no stored setting, notifications count as enabled, because the default argument is
        // true.
        return NotificationHelper.getNotificationEnabled(context, packageName, true);
    }

    @Override
    public void a(Context context, org.hapjs.model.b app) {
        // Apps whose engine mode is a game engine go to GameModeHandler; all other apps use the
        // superclass behavior.
        if (EngineTypes.isGameEngine(HapEngine.getInstance(app.b()).getMode())) {
            GameModeHandler.handle(context, app);
        } else {
            super.a(context, app);
        }
    }
}
