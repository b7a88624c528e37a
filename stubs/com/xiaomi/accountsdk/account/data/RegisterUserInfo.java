// Stand-in for the sign-in SDK's phone registration record (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class RegisterUserInfo {
    public String ticketToken;
}
