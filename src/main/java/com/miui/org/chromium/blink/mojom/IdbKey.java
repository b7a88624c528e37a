/*
 * Wraps a single IdbKeyData union in a 24-byte mojo struct: an 8-byte header followed by the union
 * stored inline at offset 8 rather than behind a pointer. decode validates the header and hands
 * the same decoder, with that offset, to IdbKeyData.decode; encode writes the union back at offset
 * 8 as non-nullable.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbKey extends Struct {
    /**
     * 24 bytes: the 8-byte header plus 16 bytes for the inline union.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IdbKeyData data;

    private IdbKey(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbKey() {
        this(0);
    }

    public static IdbKey deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbKey deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbKey decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is lowered in finally, so a failure inside the union decode does not leave the
        // counter raised.
        decoder.increaseStackDepth();
        try {
            IdbKey idbKey = new IdbKey(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbKey.data = IdbKeyData.decode(decoder, 8);
            return idbKey;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // com.miui.org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.data, 8, false);
    }
}
