/*
 * Encodes and decodes an index description (id, name, key path and two flags) as a 40-byte mojo
 * struct. decode and encode walk the same fixed offsets: the id at 8, the name pointer at 16
 * decoded through String16, and the key path pointer at 24 decoded through IdbKeyPath. Both flags
 * are packed as bits 0 and 1 of the byte at 32.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;
import com.miui.org.chromium.mojo_base.mojom.String16;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbIndexMetadata extends Struct {
    /**
     * 40 bytes: 8 for the header, 8 for the id, two 8-byte pointers, then one 8-byte slot of which
     * only the flag byte is used.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long id;
    public IdbKeyPath keyPath;
    public boolean multiEntry;
    public String16 name;
    public boolean unique;

    private IdbIndexMetadata(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbIndexMetadata() {
        this(0);
    }

    public static IdbIndexMetadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbIndexMetadata deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbIndexMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Raised before the nested pointers are read and lowered in finally, so the depth count is
        // restored even if decoding fails.
        decoder.increaseStackDepth();
        try {
            IdbIndexMetadata idbIndexMetadata = new IdbIndexMetadata(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbIndexMetadata.id = decoder.readLong(8);
            idbIndexMetadata.name = String16.decode(decoder.readPointer(16, false));
            idbIndexMetadata.keyPath = IdbKeyPath.decode(decoder.readPointer(24, false));
            // unique and multiEntry share the byte at offset 32, and the second argument picks the
            // bit. encode must use the same bit numbers or the two flags swap.
            idbIndexMetadata.unique = decoder.readBoolean(32, 0);
            idbIndexMetadata.multiEntry = decoder.readBoolean(32, 1);
            return idbIndexMetadata;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // com.miui.org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.id, 8);
        encoderAtDataOffset.encode(this.name, 16, false);
        encoderAtDataOffset.encode(this.keyPath, 24, false);
        encoderAtDataOffset.encode(this.unique, 32, 0);
        encoderAtDataOffset.encode(this.multiEntry, 32, 1);
    }
}
