/*
 * Serves user-account actions to game-mode apps: reading the current user, saving a user record,
 * reading profile fields, setting a domain, and subscribing to profile changes. Each request first
 * passes the game-engine check in a(). It is then dispatched by action name to one handler, which
 * answers through request.d().a(...), or through the return value for setDomain. insertOrUpdate
 * and the change subscription share the userInfoCallback field, so a save compares the old and new
 * records only while a listener is registered. In getUserInfo and in change notices, records
 * marked private go through a GET_USER_INFO permission check, and state 1 opens a prompt dialog.
 */
package com.miui.hybrid.features.internal.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.features.internal.FeatureResourceIds;
import com.miui.hybrid.user.UserManager;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.common.utils.m;
import org.hapjs.runtime.ProviderManager;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFeature extends CallbackHybridFeature {
    /**
     * Non-null while a page is subscribed to __onuserinfochange; insertOrUpdateUser reads it to
     * decide whether to load the previous record and notify.
     */
    private UserInfoChangeCallback userInfoCallback = null;

    @Override
    protected ag a(af request) throws JSONException {
        String action = request.a();
        // Every action outside game mode is answered with code 200 before ag.e is returned.
        if (!EngineTypes.isGameEngine(request.f().getMode())) {
            request.d().a(new ag(200, "only use in game mode!"));
            return ag.e;
        }

        // An action name matching none of these falls through to ag.e without any answer through
        // request.d().
        if ("getCurrent".equals(action)) {
            getCurrentUser(request);
        } else if ("insertOrUpdate".equals(action)) {
            insertOrUpdateUser(request);
        } else if ("getUserInfo".equals(action)) {
            getUserInfo(request);
        } else if ("setDomain".equals(action)) {
            // setDomain is the one action whose result goes back as the return value rather than
            // through request.d().
            return setDomain(request);
        } else if ("__onuserinfochange".equals(action)) {
            toggleUserInfoChange(request);
        }
        return ag.e;
    }

    private void toggleUserInfoChange(af request) {
        // The boolean from request.d().a() picks registration or removal. Removal also clears the
        // field, so later saves skip the old-record lookup.
        if (request.d().a()) {
            userInfoCallback = new UserInfoChangeCallback(request);
            a(userInfoCallback);
        } else {
            b(request.a());
            userInfoCallback = null;
        }
    }

    private void insertOrUpdateUser(af request) throws JSONException {
        JSONObject params = request.c();
        // getString throws JSONException when userId or token is absent, so the empty check below
        // covers only keys that are present with empty values.
        String userId = params.getString("userId");
        String token = params.getString("token");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            request.d().a(new ag(202, "domain/userId/token not define!"));
            return;
        }
        UserManager.UserInfo info = parseUserInfo(params);
        // Read before saveUser, so the stored record to compare against is still the previous one.
        UserManager.UserInfo oldInfo = userInfoCallback == null ? null
                : UserManager.getInstance().getUser(request.e().a(), request.e().b());
        try {
            boolean status = UserManager.getInstance().saveUser(request.e().a(), info);
            // Notifies only when the save reported success and a listener existed before the save;
            // oldInfo stays null whenever none was registered.
            if (status && oldInfo != null) {
                notifyPermissionChange(request, info, oldInfo);
            }
            request.d().a(status ? ag.a : ag.c);
        } catch (UserManager.DomainNotSetException e) {
            request.d().a(new ag(200, e.toString()));
        }
    }

    /**
     * Sends new info to the registered listener only when it differs from the stored record.
     * Records marked private are sent only while GET_USER_INFO is granted.
     */
    private void notifyPermissionChange(af request, UserManager.UserInfo info, UserManager.UserInfo oldInfo)
            throws JSONException {
        if (userInfoCallback == null) {
            return;
        }
        org.hapjs.bridge.c.f pp = (org.hapjs.bridge.c.f) ProviderManager.getDefault().getProvider("permission");
        String packageName = request.e().b();
        if (oldInfo.equals(info)) {
            return ;
        }

        if (!info.isPrivate) {
            userInfoCallback.a(0, toUserInfoResult(info));
        }

        // The single permission in the array maps to states[0]; value 0 lets a private record
        // through, and any other value sends nothing.
        int[] states = pp.a(packageName, new String[] { "miui.permission.GET_USER_INFO" });
        if (info.isPrivate && states[0] == 0) {
            userInfoCallback.a(0, toUserInfoResult(info));
        }
    }

    private void getUserInfo(af request) throws JSONException {
        org.hapjs.bridge.c.f pp = (org.hapjs.bridge.c.f) ProviderManager.getDefault().getProvider("permission");
        String packageName = request.e().b();
        final UserManager.UserInfo info = UserManager.getInstance().getUser(request.e().a(), packageName);
        // Public records are returned without consulting the permission provider.
        if (!info.isPrivate) {
            request.d().a(toUserInfoResult(info));
            return;
        }

        int[] states = pp.a(packageName, new String[] { "miui.permission.GET_USER_INFO" });

        // 0: granted, 1: ask the user, 2: denied
        switch (states[0]) {
            case 0:
                request.d().a(toUserInfoResult(info));
                break;
            // State 1 leaves the answer to the dialog's buttons, so this method returns before the
            // request is answered.
            case 1:
                showPermissionDialog(request, info);
                break;
            case 2:
                request.d().a(ag.c);
                break;
        }
    }

    /**
     * Builds a code-0 result holding nickName, avatarUrl and gender under a userInfo key; userId,
     * token and extend are left out, e.g.
     * {"userInfo":{"nickName":"a","avatarUrl":"u","gender":1}}.
     */
    private ag toUserInfoResult(UserManager.UserInfo user) throws JSONException {
        JSONObject userObj = new JSONObject();
        userObj.put("nickName", user.nickname);
        userObj.put("avatarUrl", user.avatarUrl);
        userObj.put("gender", user.gender);
        JSONObject body = new JSONObject().put("userInfo", userObj);
        return new ag(0, body);
    }

    private void showPermissionDialog(af request, UserManager.UserInfo info) {
        final Activity activity = request.g().a();
        // The dialog is created and filled on the activity's UI thread, since this method may be
        // called from another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new UserPermissionDialog(activity);
                dialog.setContentView(FeatureResourceIds.LayoutIds.dlg_user_permission_layout);
                // The app name and icon shown in the prompt come from the cache entry for the
                // requesting package.
                org.hapjs.cache.a_2 cache = org.hapjs.cache.f.a(activity).a(request.e().b());
                org.hapjs.model.b app = cache.g();
                Uri icon = cache.i();

                TextView appName = dialog.findViewById(FeatureResourceIds.ViewIds.app_name);
                ImageView appLogo = dialog.findViewById(FeatureResourceIds.ViewIds.app_logo);
                TextView message = dialog.findViewById(FeatureResourceIds.ViewIds.permission_message);
                appName.setText(app.c());
                message.setText(activity.getResources().getString(FeatureResourceIds.StringIds.dlg_permission_user_info));
                appLogo.setImageBitmap(m.d(activity, icon));

                dialog.findViewById(FeatureResourceIds.ViewIds.btn_allow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        org.hapjs.bridge.c.f pp = (org.hapjs.bridge.c.f) ProviderManager.getDefault().getProvider("permission");
                        // Allow passes GET_USER_INFO for this package to the permission provider's
                        // b method, then answers with the profile and closes the dialog.
                        pp.b(request.e().b(), new String[] {"miui.permission.GET_USER_INFO"});
                        try {
                            request.d().a(toUserInfoResult(info));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(FeatureResourceIds.ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        request.d().a(ag.c);
                    }
                });

                // Not cancelable, so back presses and outside taps cannot close it; one of the two
                // buttons must answer the request.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /**
     * Copies only the keys that are present, leaving UserInfo defaults for the rest; a present key
     * of the wrong type, such as gender "male", throws JSONException.
     */
    private UserManager.UserInfo parseUserInfo(JSONObject params) throws JSONException {
        UserManager.UserInfo user = new UserManager.UserInfo();
        if (params.has("userId")) {
            user.userId = params.getString("userId");
        }
        if (params.has("token")) {
            user.token = params.getString("token");
        }
        if (params.has("extend")) {
            user.extend = params.getString("extend");
        }
        if (params.has("nickName")) {
            user.nickname = params.getString("nickName");
        }
        if (params.has("avatarUrl")) {
            user.avatarUrl = params.getString("avatarUrl");
        }
        if (params.has("gender")) {
            user.gender = params.getInt("gender");
        }
        if (params.has("isPrivate")) {
            user.isPrivate = params.getBoolean("isPrivate");
        }
        return user;
    }

    private void getCurrentUser(af request) {
        UserManager.UserInfo user = UserManager.getInstance().getUser(request.e().a(), request.e().b());
        request.d().a(new ag(0, user.toJson()));
    }

    private ag setDomain(af request) throws JSONException {
        JSONObject params = request.c();
        // getString throws JSONException on a missing domain, so the 202 result covers only an
        // empty string.
        String domain = params.getString("domain");
        if (TextUtils.isEmpty(domain)) {
            return new ag(202, "domain not define!");
        }
        // Stored under request.e().a() and the package name, the same pair that getUser is called
        // with.
        UserManager.getInstance().saveDomain(request.e().a(), request.e().b(), domain);
        return ag.a;
    }

    @Override
    public String a() {
        return "service.internal.user";
    }

    /**
     * Keep-alive callback bound to __onuserinfochange. a(int, Object) casts its response to ag and
     * forwards it through b_3.d(), so any non-ag response would throw ClassCastException.
     */
    private class UserInfoChangeCallback extends org.hapjs.bridge.f {

        public UserInfoChangeCallback(af request) {
            super(UserFeature.this, "__onuserinfochange", request, true);
        }

        @Override
        public void a() {
            super.a();
        }

        @Override
        public void b() {
            super.b();
        }

        @Override
        public void a(int code, Object response) {
            b_3.d().a((ag) response);
        }
    }

    /**
     * Full width with a transparent window background, centered in landscape and anchored to the
     * bottom in any other orientation.
     */
    private class UserPermissionDialog extends Dialog {
        public UserPermissionDialog(Activity activity) {
            super(activity);
            applyWindowLayout(activity);
        }

        private void applyWindowLayout(Activity activity) {
            int orientation = activity.getResources().getConfiguration().orientation;
            int gravity = orientation == Configuration.ORIENTATION_LANDSCAPE ? Gravity.CENTER : Gravity.BOTTOM;
            Window window = getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().gravity = gravity;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
