/*
 * Finds or adds an account of type "com.xiaomi" through the Android AccountManager, then fetches
 * service tokens for that account through the passport service-token utility and can invalidate
 * the last fetched token. Account lookup and token fetching are each serialized by a one-permit
 * semaphore. Callers queued behind an attempt reuse its outcome, and that shared outcome is reset
 * once the queue drains. getServiceToken needs `account` to have been set first by getFirstAccount
 * or getAccount, otherwise it fails with "account not login". invalidateServiceToken acts on
 * whatever the latest fetch stored in `token`.
 */
package com.miui.hybrid.features.internal.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.passport.accountmanager.MiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.ServiceTokenUtilFacade;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

final class AccountTokenManager {
    /**
     * Shared sentinel whose getters all return "" and whose result is null, so
     * invalidateServiceToken does nothing while it is the current token.
     */
    private static final ServiceTokenHolder emptyToken = new ServiceTokenHolder();
    private MiAccountManager accountManager;
    private Account account;
    private ServiceTokenHolder token = emptyToken;
    /**
     * Holds results per serviceId only while other callers are waiting on loadLock; it is emptied
     * when the last waiter leaves.
     */
    private Map<String, TokenResult> tokenCache = new HashMap<>();
    private Semaphore loadLock = new Semaphore(1);
    /**
     * Failure of the current getAccount attempt, replayed to callers that were queued behind it.
     */
    private Exception lastError;
    private Semaphore accountLock = new Semaphore(1);

    boolean isLoggedIn() {
        return account != null;
    }

    /**
     * A found account is stored in `account`, but finding none returns null without clearing an
     * account stored earlier, so isLoggedIn can stay true.
     */
    Account getFirstAccount(Context context) {
        String accountType = "com.xiaomi";
        Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        if (accounts.length != 0) {
            account = accounts[0];
            return account;
        } else {
            return null;
        }
    }

    // Callers queued on the lock share the failure of the current attempt; it is forgotten once no one waits.
    Account getAccount(Activity activity) throws Exception {
        accountLock.acquire();
        try {
            // A queued caller does not retry after a failure it waited behind; it rethrows that
            // same exception.
            if (lastError != null) {
                throw lastError;
            }

            return addAccountIfNeeded(activity);
        } catch (Exception e) {
            lastError = e;
            throw e;
        } finally {
            // With no thread waiting, the stored error is dropped so the next call starts a fresh
            // attempt.
            if (accountLock.getQueueLength() <= 0) {
                lastError = null;
            }
            accountLock.release();
        }
    }

    private Account addAccountIfNeeded(Activity activity) throws OperationCanceledException, AuthenticatorException, IOException {
        AccountManager am = AccountManager.get(activity);
        String accountType = "com.xiaomi";
        Account[] accounts = am.getAccountsByType(accountType);
        if (accounts.length != 0) {
            account = accounts[0];
            return account;
        } else {
            // Passing the activity lets the authenticator start its add-account screen; getResult
            // blocks until that flow finishes and throws OperationCanceledException if the user
            // backs out.
            AccountManagerFuture future = am.addAccount(accountType, null, null, null, activity, null, null);
            Bundle result = (Bundle) future.getResult();
            String name = result.getString("authAccount");
            // A result without an account name is treated as a failure, so `account` is left
            // unchanged.
            if (TextUtils.isEmpty(name)) {
                throw new AuthenticatorException("account name is empty");
            } else {
                String type = result.getString("accountType");
                account = new Account(name, type);
                return account;
            }
        }
    }

    // Callers queued on the lock reuse the cached result; the cache is cleared once no one waits.
    ServiceTokenHolder getServiceToken(Context context, String serviceId) throws Exception {
        // Example: thread A fetches while B waits; A sees a queue length of 1 and caches its
        // result, B then finds it in the cache. B sees an empty queue and clears the cache.
        // Failures are cached too, so B rethrows A's error.
        loadLock.acquire();
        TokenResult result = null;
        try {
            result = tokenCache.get(serviceId);
            if (result == null) {
                result = fetchServiceToken(context, serviceId);
            }
        } catch (Exception e) {
            result = new TokenResult(e);
        } finally {
            if (loadLock.getQueueLength() <= 0) {
                tokenCache.clear();
            } else {
                tokenCache.put(serviceId, result);
            }
            loadLock.release();
        }
        // A TokenResult has exactly one of token and error set, so a null token means the stored
        // error is thrown.
        if (result.token == null) {
            throw result.error;
        }
        return result.token;
    }

    private TokenResult fetchServiceToken(Context context, String serviceId) {
        // Reset first so a failed fetch leaves the empty holder behind and invalidateServiceToken
        // skips it.
        token = emptyToken;
        if (!isLoggedIn()) {
            Exception error = new AuthenticatorException("account not login");
            return new TokenResult(error);
        } else {
            // Blocks for up to 30 seconds. Anything thrown here reaches getServiceToken, which
            // wraps it as a TokenResult error.
            ServiceTokenResult tokenResult = ServiceTokenUtilFacade.getInstance().buildMiuiServiceTokenUtil()
                    .getServiceToken(context, serviceId).get(30000L, TimeUnit.MILLISECONDS);
            if (tokenResult.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) {
                token = new ServiceTokenHolder(account.name, tokenResult);
                return new TokenResult(token);
            } else {
                Exception error = new AuthenticatorException(tokenResult.errorCode.toString());
                return new TokenResult(error);
            }
        }
    }

    /**
     * Bypasses the lock, the cache and the `token` field. It creates the account manager lazily,
     * switches it to local use before every call, and waits with no timeout.
     */
    ServiceTokenResult fetchServiceTokenSync(Context context, String serviceId) {
        if (accountManager == null) {
            accountManager = MiAccountManager.get(context);
        }
        accountManager.setUseLocal();
        return accountManager.getServiceToken(context, serviceId).get();
    }

    /**
     * Does nothing when there is no stored result. A null reply or ERROR_NONE counts as success;
     * any other error code is thrown, after up to 5 seconds of waiting.
     */
    void invalidateServiceToken(Context context) throws AuthenticatorException {
        ServiceTokenResult result = token.getResult();
        if (result != null) {
            ServiceTokenResult tokenResult = ServiceTokenUtilFacade.getInstance().buildMiuiServiceTokenUtil()
                    .invalidateServiceToken(context, result).get(5000L, TimeUnit.MILLISECONDS);
            if (tokenResult != null && tokenResult.errorCode != ServiceTokenResult.ErrorCode.ERROR_NONE) {
                throw new AuthenticatorException(tokenResult.errorCode.toString());
            }
        }
    }

    /**
     * Wraps a token result with its account name; every string getter returns "" rather than null,
     * both for the empty holder and for missing fields.
     */
    static final class ServiceTokenHolder {
        private final String accountName;
        private final ServiceTokenResult result;

        ServiceTokenHolder() {
            accountName = "";
            result = null;
        }

        ServiceTokenHolder(String accountName, ServiceTokenResult result) {
            this.accountName = accountName;
            this.result = result;
        }

        String getServiceToken() {
            return nullToEmpty(result == null ? "" : result.serviceToken);
        }

        String getSecurity() {
            return nullToEmpty(result == null ? "" : result.security);
        }

        String getCUserId() {
            return nullToEmpty(result == null ? "" : result.cUserId);
        }

        String getPh() {
            return nullToEmpty(result == null ? "" : result.ph);
        }

        String getSlh() {
            return nullToEmpty(result == null ? "" : result.slh);
        }

        ServiceTokenResult getResult() {
            return result;
        }

        private String nullToEmpty(String s) {
            return s == null ? "" : s;
        }
    }

    /**
     * Outcome of one fetch, holding either a holder or an exception, so that errors can be cached
     * and replayed like tokens.
     */
    private static class TokenResult {
        final ServiceTokenHolder token;
        final Exception error;

        TokenResult(ServiceTokenHolder token) {
            this.token = token;
            this.error = null;
        }

        TokenResult(Exception error) {
            this.error = error;
            this.token = null;
        }
    }
}
