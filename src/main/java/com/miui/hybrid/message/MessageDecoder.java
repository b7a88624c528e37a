/*
 * Decodes Thrift binary payloads into caller-supplied objects, and turns HTTP results into either
 * a filled object or a ServerException. parseResponse sends successful bodies to deserialize and,
 * for auth-required failures, decodes an ErrorResponse whose code and message become the
 * exception. Other failures become an exception carrying the HTTP code, and Thrift decoding errors
 * are wrapped as ServerException.
 */
package com.miui.hybrid.message;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.net.HttpResult;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.XmPushTBinaryProtocol;

public class MessageDecoder {
    public static <T extends TBase<T, ?>> void deserialize(T base, byte[] bytes) throws TException {
        if (bytes == null)
            throw new TException("the message byte is empty.");
        // A new deserializer is built on each call because its protocol factory takes this
        // payload's length.
        TDeserializer tDeserializer = new TDeserializer(new XmPushTBinaryProtocol.Factory(true, true, bytes.length));
        tDeserializer.deserialize(base, bytes);
    }

    public static <T extends TBase<T, ?>> void parseResponse(T base, HttpResult result) throws ServerException {
        if (result == null)
            throw new ServerException("the message byte is empty.");
        try {
            if (result.isSuccessful()) {
                deserialize(base, result.getBody());
            } else {
                // The body of this response carries an error object instead of the expected one
                if (result.isAuthRequired()) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    deserialize(errorResponse, result.getBody());
                    throw new ServerException(errorResponse.getErrorCode(), errorResponse.getErrorMsg());
                }
                throw new ServerException("Http error, code=" + result.getCode());
            }
        } catch (TException tException) {
            // This covers a decoding failure of either the expected object or the ErrorResponse.
            throw new ServerException("Fail to convert thriftObj", tException);
        }
    }
}
