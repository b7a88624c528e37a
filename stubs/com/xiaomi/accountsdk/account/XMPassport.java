// Stand-in for the sign-in SDK's constants holder (absent from this repo); the domain is a setting, this machine by default.
package com.xiaomi.accountsdk.account;

public class XMPassport {
    public static final String ACCOUNT_DOMAIN = System.getProperty("passport.account.domain", "http://localhost");
}
