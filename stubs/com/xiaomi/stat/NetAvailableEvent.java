// Stand-in for the vendor statistics SDK's network availability event (absent from this repo).
package com.xiaomi.stat;

public class NetAvailableEvent {
    private final Builder values;

    private NetAvailableEvent(Builder builder) {
        values = builder;
    }

    @Override
    public String toString() {
        return values.flag + " code=" + values.responseCode + " result=" + values.resultType
                + " start=" + values.requestStartTime + " retry=" + values.retryCount
                + (values.exception == null ? "" : " exception=" + values.exception);
    }

    public static class Builder {
        private String flag;
        private int responseCode;
        private int resultType;
        private long requestStartTime;
        private int retryCount;
        private String exception;

        public Builder flag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder responseCode(int code) {
            responseCode = code;
            return this;
        }

        public Builder resultType(int type) {
            resultType = type;
            return this;
        }

        public Builder requestStartTime(long time) {
            requestStartTime = time;
            return this;
        }

        public Builder retryCount(int count) {
            retryCount = count;
            return this;
        }

        public Builder exception(String exception) {
            this.exception = exception;
            return this;
        }

        public NetAvailableEvent build() {
            return new NetAvailableEvent(this);
        }
    }
}
