// Stand-in for the sign-in SDK's SMS ticket parameters (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class SendPhoneTicketParams {
    public String phone;
    public String captCode;
    public String captIck;
    public String serviceId;
    public String deviceId;

    public static class Builder {
        private final SendPhoneTicketParams params = new SendPhoneTicketParams();

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder captchaCode(String captCode, String captIck) {
            params.captCode = captCode;
            params.captIck = captIck;
            return this;
        }

        public Builder serviceId(String serviceId) {
            params.serviceId = serviceId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public SendPhoneTicketParams build() {
            return params;
        }
    }
}
