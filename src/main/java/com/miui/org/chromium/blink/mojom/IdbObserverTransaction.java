/*
 * Holds a transaction id and a scope of long values and moves them to and from the mojo wire
 * format. deserialize wraps bytes in a Message and calls decode, which reads the id and scope at
 * fixed offsets inside a depth-tracked section. encode writes them back at the same offsets.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbObserverTransaction extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long id;
    public long[] scope;

    public static IdbObserverTransaction deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static IdbObserverTransaction deserialize(Message message) {
        return decode(new Decoder(message));
    }

    private IdbObserverTransaction(int version) {
        super(24, version);
    }

    public IdbObserverTransaction() {
        this(0);
    }

    public static IdbObserverTransaction decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        IdbObserverTransaction result = null;
        try {
            result = new IdbObserverTransaction(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The 24-byte layout is the 8-byte header, the id at 8, and a pointer to the scope
            // array at 16.
            result.id = decoder.readLong(8);
            // Flags 0 make the scope array non-nullable and -1 allows any length, so an empty
            // scope decodes as a zero-length array.
            result.scope = decoder.readLongs(16, 0, -1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
        encoder0.encode(this.scope, 16, 0, -1);
    }
}
