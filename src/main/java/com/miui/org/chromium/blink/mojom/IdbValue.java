/*
 * Holds a value's data as the string bits, together with an array of blob or file info entries,
 * and moves both to and from the mojo wire format. deserialize wraps bytes in a Message and calls
 * decode, which reads the string and then walks the pointer array, handing each entry to
 * IdbBlobInfo.decode. encode writes the same two fields back at the same offsets.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbValue extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String bits;
    public IdbBlobInfo[] blobOrFileInfo;

    public static IdbValue deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static IdbValue deserialize(Message message) {
        return decode(new Decoder(message));
    }

    private IdbValue(int version) {
        super(24, version);
    }

    public IdbValue() {
        this(0);
    }

    public static IdbValue decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            IdbValue result = new IdbValue(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The 24-byte layout is the 8-byte header, a string pointer at 8 and an array pointer
            // at 16. false means a null string pointer fails to decode.
            result.bits = decoder.readString(8, false);
            Decoder decoder0 = decoder.readPointer(16, false);
            // -1 allows any number of entries. A zero-length array decodes to an empty array and
            // skips the loop.
            DataHeader si = decoder0.readDataHeaderForPointerArray(-1);
            result.blobOrFileInfo = new IdbBlobInfo[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                // Entry i lives at i*8+8 after the array header, so the third entry (i = 2) is
                // read at 24. Entries are non-nullable.
                Decoder decoder1 = decoder0.readPointer((i * 8) + 8, false);
                result.blobOrFileInfo[i] = IdbBlobInfo.decode(decoder1);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.bits, 8, false);
        if (this.blobOrFileInfo != null) {
            // The array length written here is what decode later reads back as elementsOrVersion
            // to size blobOrFileInfo.
            Encoder encoder1 = encoder0.encodePointerArray(this.blobOrFileInfo.length, 16, -1);
            for (int i = 0; i < this.blobOrFileInfo.length; i++) {
                encoder1.encode(this.blobOrFileInfo[i], (i * 8) + 8, false);
            }
            return;
        }
        // Reached only when blobOrFileInfo is null.
        encoder0.encodeNullPointer(16, false);
    }
}
