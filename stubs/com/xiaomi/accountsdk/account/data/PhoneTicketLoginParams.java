// Stand-in for the sign-in SDK's phone ticket login parameters (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class PhoneTicketLoginParams {
    public String phone;
    public String ticketToken;
    public String serviceId;
    public String deviceId;

    public static class Builder {
        private final PhoneTicketLoginParams params = new PhoneTicketLoginParams();

        public Builder phoneTicketToken(String phone, String ticketToken) {
            params.phone = phone;
            params.ticketToken = ticketToken;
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

        public PhoneTicketLoginParams build() {
            return params;
        }
    }
}
