/*
 * Encodes and decodes a key range as a 32-byte mojo struct. It holds pointers to the lower and
 * upper IdbKey at offsets 8 and 16, and the lowerOpen and upperOpen flags as bits 0 and 1 of the
 * byte at 24. decode follows each pointer through IdbKey.decode; encode writes the same offsets,
 * with both key pointers marked non-nullable.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbKeyRange extends Struct {
    /**
     * 32 bytes: 8 for the header, two 8-byte pointers, and an 8-byte slot whose first byte holds
     * both flags.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IdbKey lower;
    public boolean lowerOpen;
    public IdbKey upper;
    public boolean upperOpen;

    private IdbKeyRange(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbKeyRange() {
        this(0);
    }

    public static IdbKeyRange deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbKeyRange deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbKeyRange decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Lowered in finally, so the depth stays balanced if either nested key fails to decode.
        decoder.increaseStackDepth();
        try {
            IdbKeyRange idbKeyRange = new IdbKeyRange(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbKeyRange.lower = IdbKey.decode(decoder.readPointer(8, false));
            idbKeyRange.upper = IdbKey.decode(decoder.readPointer(16, false));
            idbKeyRange.lowerOpen = decoder.readBoolean(24, 0);
            idbKeyRange.upperOpen = decoder.readBoolean(24, 1);
            return idbKeyRange;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // com.miui.org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.lower, 8, false);
        encoderAtDataOffset.encode(this.upper, 16, false);
        // The bit numbers must match decode: lowerOpen is bit 0 and upperOpen is bit 1 of the same
        // byte.
        encoderAtDataOffset.encode(this.lowerOpen, 24, 0);
        encoderAtDataOffset.encode(this.upperOpen, 24, 1);
    }
}
