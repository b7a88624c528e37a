// Stand-in for the sign-in SDK's password login parameters (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class PasswordLoginParams {
    public String userId;
    public String password;
    public String captCode;
    public String captIck;
    public String deviceId;
    public String serviceId;

    public static class Builder {
        private final PasswordLoginParams params = new PasswordLoginParams();

        public Builder setUserId(String userId) {
            params.userId = userId;
            return this;
        }

        public Builder setPassword(String password) {
            params.password = password;
            return this;
        }

        public Builder setCaptCode(String captCode) {
            params.captCode = captCode;
            return this;
        }

        public Builder setCaptIck(String captIck) {
            params.captIck = captIck;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            params.serviceId = serviceId;
            return this;
        }

        public PasswordLoginParams build() {
            return params;
        }
    }
}
