// Stand-in for the sign-in SDK's social login parameters (absent from this repo).
package com.xiaomi.passport.snscorelib.internal.entity;

public class SNSLoginParameter {
    public String code;
    public String sid;
    public String appid;
    public String enToken;
    public String token;
    public String expires_in;
    public String openId;

    public static class Builder {
        private final SNSLoginParameter parameter = new SNSLoginParameter();

        public Builder code(String code) {
            parameter.code = code;
            return this;
        }

        public Builder sid(String sid) {
            parameter.sid = sid;
            return this;
        }

        public Builder appid(String appid) {
            parameter.appid = appid;
            return this;
        }

        public Builder enToken(String enToken) {
            parameter.enToken = enToken;
            return this;
        }

        public Builder token(String token) {
            parameter.token = token;
            return this;
        }

        public Builder expires_in(String expiresIn) {
            parameter.expires_in = expiresIn;
            return this;
        }

        public Builder openId(String openId) {
            parameter.openId = openId;
            return this;
        }

        public SNSLoginParameter build() {
            return parameter;
        }
    }
}
