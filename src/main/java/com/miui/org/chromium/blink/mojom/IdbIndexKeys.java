/*
 * Serializes one index id together with a list of IdbKey values to and from the mojo wire layout.
 * The layout is a 24-byte struct: an 8-byte header, the id at offset 8, and at offset 16 a pointer
 * to an array of pointers, one per key. decode reads the header and the id, then follows the array
 * pointer and decodes each element through IdbKey.decode; encode writes the same slots in the same
 * order.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbIndexKeys extends Struct {
    /**
     * Only version 0 at 24 bytes is accepted: 8 header bytes, 8 for indexId and 8 for the array
     * pointer.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long indexId;
    public IdbKey[] indexKeys;

    private IdbIndexKeys(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbIndexKeys() {
        this(0);
    }

    public static IdbIndexKeys deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbIndexKeys deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbIndexKeys decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised before any nested decode and lowered in finally, so the counter
        // stays balanced even when a read throws.
        decoder.increaseStackDepth();
        try {
            IdbIndexKeys idbIndexKeys = new IdbIndexKeys(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbIndexKeys.indexId = decoder.readLong(8);
            Decoder arrayDecoder = decoder.readPointer(16, false);
            DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
            idbIndexKeys.indexKeys = new IdbKey[arrayHeader.elementsOrVersion];
            for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                // Each array slot is 8 bytes and follows the array's 8-byte header, so element i
                // sits at 8 + 8*i; for i = 2 that is offset 24.
                Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                idbIndexKeys.indexKeys[i] = IdbKey.decode(elementDecoder);
            }
            return idbIndexKeys;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // com.miui.org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.indexId, 8);
        // When keys are present, the array header is written and each key pointer is filled at 8 +
        // 8*i. The loop leaves through return, so the null-pointer branch runs only when indexKeys
        // is null.
        if (this.indexKeys != null) {
            Encoder arrayEncoder = encoderAtDataOffset.encodePointerArray(this.indexKeys.length, 16, -1);
            int i = 0;
            while (true) {
                IdbKey[] keys = this.indexKeys;
                if (i >= keys.length) {
                    return;
                }
                arrayEncoder.encode(keys[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(16, false);
        }
    }
}
