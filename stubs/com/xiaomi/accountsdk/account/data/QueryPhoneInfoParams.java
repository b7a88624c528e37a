// Stand-in for the sign-in SDK's phone lookup parameters (absent from this repo).
package com.xiaomi.accountsdk.account.data;

public class QueryPhoneInfoParams {
    public String phone;
    public String ticket;
    public String deviceId;

    public static class Builder {
        private final QueryPhoneInfoParams params = new QueryPhoneInfoParams();

        public Builder phoneTicket(String phone, String ticket) {
            params.phone = phone;
            params.ticket = ticket;
            return this;
        }

        public Builder deviceId(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public QueryPhoneInfoParams build() {
            return params;
        }
    }
}
