/*
 * Checks the sign-in and payment features through a FeaturePage for one test package, with
 * accounts added to the shadow AccountManager and the cashier activity registered in the shadow
 * package manager. Signed-out answers are checked first, then signIn adds an account whose
 * password and auth token the later checks rely on. The payment test registers an activity for the
 * cashier's https link, lets the page start it, and returns that activity's result to the
 * dispatcher's native interface; the page's pay callback then gets the cashier's answer.
 */
package com.miui.hybrid.features.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.miui.hybrid.testing.FeaturePage;
import com.mipay.wallet.UCashierActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sign-in (service.account, service.internal.account, service.internal.activateinfo) and payment
 * (service.internal.mibi, service.pay), each called as a page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndPaymentTest {
    private static final String PKG = "com.example.account";

    private Application app;
    private FeaturePage page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh page for the same package.
        page = new FeaturePage(PKG);
    }

    /**
     * Adds an account of type com.xiaomi with password "secret" and an auth token "token-of-" plus
     * the name for service "game-service"; the token and login checks expect these values.
     */
    private void signIn(String name) {
        AccountManager accounts = AccountManager.get(app);
        Account account = new Account(name, "com.xiaomi");
        accounts.addAccountExplicitly(account, "secret", null);
        accounts.setAuthToken(account, "game-service", "token-of-" + name);
    }

    @Test
    public void accountKnowsNoOneSignedOutAndEncryptsTheSignedInAccount() throws Exception {
        // invoke takes an explicit callback id, here "p", and its direct result is read.
        assertEquals("xiaomi", page.invoke("service.account", "getProvider", null, "p")
                .getString("content"));
        assertFalse(page.call("service.account", "isLogin", null).getJSONObject("content")
                .getBoolean("isLogin"));
        // With no account present, getEncryptedID answers 1001.
        assertEquals(1001, page.call("service.account", "getEncryptedID", null).getInt("code"));

        signIn("10086");
        assertTrue(page.call("service.account", "isLogin", null).getJSONObject("content")
                .getBoolean("isLogin"));
        JSONObject id = page.call("service.account", "getEncryptedID", null);
        // Only checks that some id is returned, not its value.
        assertFalse(id.getJSONObject("content").getString("encryptedid").isEmpty());
    }

    @Test
    public void internalAccountGivesTheSignedInAccountItsTokenAndLogsInOnlyWithItsPassword() throws Exception {
        // Before any sign-in, content is JSON null.
        assertTrue(page.invoke("service.internal.account", "getAccount", null, "a")
                .isNull("content"));

        signIn("10010");
        assertEquals("10010", page.invoke("service.internal.account", "getAccount", null, "a")
                .getJSONObject("content").getString("userId"));
        JSONObject token = page.call("service.internal.account", "getToken",
                new JSONObject().put("serviceId", "game-service").put("needNotification", false));
        assertEquals("token-of-10010", token.getJSONObject("content").getString("serviceToken"));

        JSONObject login = page.call("service.internal.account", "passwordLogin", new JSONObject()
                .put("userId", "10010").put("serviceId", "game-service").put("password", "guess"));
        // A wrong password still gives an outer code of 200, with 2003 in the content.
        assertEquals(200, login.getInt("code"));
        assertEquals(2003, login.getJSONObject("content").getInt("code"));
        login = page.call("service.internal.account", "passwordLogin", new JSONObject()
                .put("userId", "10010").put("serviceId", "game-service").put("password", "secret"));
        // The account's own password yields the token set by signIn.
        assertEquals("token-of-10010", login.getJSONObject("content").getString("serviceToken"));
    }

    @Test
    public void activateInfoListsNoNumberWithoutAnActivatedSim() throws Exception {
        JSONObject numbers = page.call("service.internal.activateinfo", "getPhoneNumber", null);
        // Under Robolectric no activated SIM is present, so the list is empty.
        assertEquals(0, numbers.getJSONObject("content").getJSONArray("phoneNumberList").length());
    }

    @Test
    public void mibiAnswersAnOrderUnpaid() throws Exception {
        JSONObject paid = page.call("service.internal.mibi", "payForOrder",
                new JSONObject().put("order", "order-1").put("paymentId", "p1"));
        // The order comes back with code 1000 and echoes the paymentId; without an order the call
        // gives 202.
        assertEquals(1000, paid.getInt("code"));
        assertEquals("p1", paid.getJSONObject("content").getString("paymentId"));
        assertEquals(202, page.call("service.internal.mibi", "payForOrder", new JSONObject())
                .getInt("code"));
    }

    @Test
    public void payHandsTheCashiersUnpaidResultToThePage() throws Exception {
        // Before any cashier activity exists, pay answers 203.
        assertEquals(203, page.call("service.pay", "pay",
                new JSONObject().put("orderInfo", "o1")).getInt("code"));

        ComponentName cashier = new ComponentName("com.mipay.wallet", UCashierActivity.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cashier);
        // The cashier is started through an https VIEW link, so the activity needs a matching
        // filter to be resolved.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cashier, filter);
        // The callback id "pay" is what await reads below.
        page.invoke("service.pay", "pay", new JSONObject().put("orderInfo", "o2"), "pay");

        ShadowActivity host = shadowOf(page.activity);
        // The cashier is started on the main looper, so the test idles until the start is
        // recorded.
        FeaturePage.idleUntil(() -> host.peekNextStartedActivityForResult() != null);
        Intent started = host.getNextStartedActivityForResult().intent;
        // The link carries the order info passed to pay, o2.
        assertEquals(Uri.parse("https://app.mipay.com/?id=mipay.ucashier&order=o2"), started.getData());
        ActivityController<UCashierActivity> controller = Robolectric.buildActivity(
                UCashierActivity.class, started).setup();
        ShadowActivity wallet = shadowOf((Activity) controller.get());
        // Passes the cashier's result code and intent, with request code 810, to the dispatcher's
        // native interface.
        page.dispatcher.getNativeInterface().onActivityResult(810, wallet.getResultCode(),
                wallet.getResultIntent());
        JSONObject answer = page.await("pay");
        // The page gets an outer code of 100 with 1 inside the content.
        assertEquals(100, answer.getInt("code"));
        assertEquals(1, answer.getJSONObject("content").getInt("code"));
    }
}
