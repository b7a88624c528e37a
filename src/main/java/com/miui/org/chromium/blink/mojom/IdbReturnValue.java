/*
 * Bundles a value, its primary key and a key path, and moves them to and from the mojo wire
 * format. deserialize wraps bytes in a Message and calls decode, which hands each field to that
 * type's own decode. encode writes the fields back at the same offsets.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbReturnValue extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IdbKeyPath keyPath;
    public IdbKey primaryKey;
    public IdbValue value;

    public static IdbReturnValue deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static IdbReturnValue deserialize(Message message) {
        return decode(new Decoder(message));
    }

    private IdbReturnValue(int version) {
        super(32, version);
    }

    public IdbReturnValue() {
        this(0);
    }

    public static IdbReturnValue decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The 32-byte layout is the 8-byte header followed by three 8-byte pointers at 8, 16
            // and 24, in the order value, primaryKey, keyPath.
            IdbReturnValue result = new IdbReturnValue(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // All three pointers are read as non-nullable, and encode passes the same false flag,
            // so each field is expected to be present on both sides.
            result.value = IdbValue.decode(decoder.readPointer(8, false));
            result.primaryKey = IdbKey.decode(decoder.readPointer(16, false));
            result.keyPath = IdbKeyPath.decode(decoder.readPointer(24, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.value, 8, false);
        encoder0.encode(this.primaryKey, 16, false);
        encoder0.encode(this.keyPath, 24, false);
    }
}
