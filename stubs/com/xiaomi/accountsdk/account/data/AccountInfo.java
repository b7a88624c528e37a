// Stand-in for the sign-in SDK's signed-in account record (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class AccountInfo {
    public String userId;
    public String serviceId;
    public String passToken;
    public String serviceToken;
    public String security;
    public String psecurity;
    public String encryptedUserId;
    public String slh;
    public String ph;

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final AccountInfo info = new AccountInfo();

        public Builder userId(String userId) {
            info.userId = userId;
            return this;
        }

        public Builder serviceId(String serviceId) {
            info.serviceId = serviceId;
            return this;
        }

        public Builder passToken(String passToken) {
            info.passToken = passToken;
            return this;
        }

        public Builder serviceToken(String serviceToken) {
            info.serviceToken = serviceToken;
            return this;
        }

        public Builder encryptedUserId(String encryptedUserId) {
            info.encryptedUserId = encryptedUserId;
            return this;
        }

        public AccountInfo build() {
            return info;
        }
    }
}
