/*
 * Encodes and decodes an object store description as a 56-byte mojo struct: id, name, key path,
 * autoIncrement flag, maxIndexId and an array of IdbIndexMetadata. decode reads each field at its
 * fixed offset and hands the name to String16, the key path to IdbKeyPath and every index entry to
 * IdbIndexMetadata.decode. encode writes the same offsets in the same order, so the two must be
 * changed together.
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

public final class IdbObjectStoreMetadata extends Struct {
    /**
     * 56 bytes: 8 for the header, the id at 8, the name and key path pointers at 16 and 24, the
     * flag byte at 32, maxIndexId at 40 and the index array pointer at 48.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean autoIncrement;
    public long id;
    public IdbIndexMetadata[] indexes;
    public IdbKeyPath keyPath;
    public long maxIndexId;
    public String16 name;

    private IdbObjectStoreMetadata(int i) {
        super(STRUCT_SIZE, i);
    }

    public IdbObjectStoreMetadata() {
        this(0);
    }

    public static IdbObjectStoreMetadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdbObjectStoreMetadata deserialize(ByteBuffer byteBuffer) {
        return deserialize(new Message(byteBuffer, new ArrayList()));
    }

    public static IdbObjectStoreMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with decreaseStackDepth in finally, so nested index decoding cannot leave the
        // depth raised.
        decoder.increaseStackDepth();
        try {
            IdbObjectStoreMetadata idbObjectStoreMetadata = new IdbObjectStoreMetadata(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            idbObjectStoreMetadata.id = decoder.readLong(8);
            idbObjectStoreMetadata.name = String16.decode(decoder.readPointer(16, false));
            idbObjectStoreMetadata.keyPath = IdbKeyPath.decode(decoder.readPointer(24, false));
            idbObjectStoreMetadata.autoIncrement = decoder.readBoolean(32, 0);
            // maxIndexId sits at 40, not 33, because the boolean at 32 is padded so that the long
            // stays 8-byte aligned.
            idbObjectStoreMetadata.maxIndexId = decoder.readLong(40);
            Decoder arrayDecoder = decoder.readPointer(48, false);
            DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
            idbObjectStoreMetadata.indexes = new IdbIndexMetadata[arrayHeader.elementsOrVersion];
            for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                // Index i's pointer sits at 8 + 8*i in the pointer array; with 3 indexes the
                // entries are at 8, 16 and 24.
                Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                idbObjectStoreMetadata.indexes[i] = IdbIndexMetadata.decode(elementDecoder);
            }
            return idbObjectStoreMetadata;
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
        encoderAtDataOffset.encode(this.autoIncrement, 32, 0);
        encoderAtDataOffset.encode(this.maxIndexId, 40);
        // A non-null array is written as a pointer array at 48, and the loop returns after the
        // last element. Only a null array reaches the null-pointer branch.
        if (this.indexes != null) {
            Encoder arrayEncoder = encoderAtDataOffset.encodePointerArray(this.indexes.length, 48, -1);
            int i = 0;
            while (true) {
                IdbIndexMetadata[] indexMetadata = this.indexes;
                if (i >= indexMetadata.length) {
                    return;
                }
                arrayEncoder.encode(indexMetadata[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            encoderAtDataOffset.encodeNullPointer(48, false);
        }
    }
}
