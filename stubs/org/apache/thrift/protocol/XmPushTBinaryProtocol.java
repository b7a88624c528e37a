// Stand-in for the push SDK's binary protocol (absent from this repo): the standard binary protocol with a read length limit.
package org.apache.thrift.protocol;

public class XmPushTBinaryProtocol extends TBinaryProtocol {

    private XmPushTBinaryProtocol() {
        super(null);
    }

    public static class Factory extends TBinaryProtocol.Factory {

        /**
         * readLength bounds each string and container read, as no valid one can exceed the
         * message.
         */
        public Factory(boolean strictRead, boolean strictWrite, int readLength) {
            super(strictRead, strictWrite, readLength, readLength);
        }
    }
}
