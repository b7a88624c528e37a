/*
 * Wraps an IdbKeyPathData union in a 24-byte mojo struct, with the 16-byte union inlined right
 * after the 8-byte header at offset 8. decode passes its own decoder and that offset to
 * IdbKeyPathData.decode, which yields null when the union slot has size 0; encode writes the union
 * at the same offset.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbKeyPath extends Struct {
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IdbKeyPathData data;

    private IdbKeyPath(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbKeyPath() {
        this(0);
    }

    public static IdbKeyPath deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbKeyPath deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbKeyPath decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Balanced by decreaseStackDepth in finally, even when the union decode throws.
        decoder.increaseStackDepth();
        try {
            IdbKeyPath idbKeyPath = new IdbKeyPath(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbKeyPath.data = IdbKeyPathData.decode(decoder, 8);
            return idbKeyPath;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // com.miui.org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The union is passed as nullable (true), which matches decode, since decode can yield a
        // null data for an empty union slot.
        encoderAtDataOffset.encode(this.data, 8, true);
    }
}
