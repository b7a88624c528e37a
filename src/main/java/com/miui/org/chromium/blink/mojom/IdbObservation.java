/*
 * Holds one observation record (object store id, operation type, key range and an optional value)
 * and moves it to and from the mojo wire format. The deserialize overloads wrap raw bytes in a
 * Message with an empty handle list and pass it to decode, which reads each field at a fixed byte
 * offset. encode writes the same fields at the same offsets, so the two methods must change
 * together.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class IdbObservation extends Struct {
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IdbKeyRange keyRange;
    public long objectStoreId;
    public int type;
    public IdbValue value;

    public static IdbObservation deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static IdbObservation deserialize(Message message) {
        return decode(new Decoder(message));
    }

    private IdbObservation(int version) {
        super(40, version);
    }

    public IdbObservation() {
        this(0);
    }

    public static IdbObservation decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The 40-byte layout is an 8-byte header, the long at 8, the int at 16 padded to 24,
            // then two 8-byte pointers at 24 and 32. A header that matches no entry in
            // VERSION_ARRAY makes this read fail.
            IdbObservation result = new IdbObservation(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.objectStoreId = decoder.readLong(8);
            result.type = decoder.readInt(16);
            // Rejects any type outside 0 to 3 with a DeserializationException, so a decoded object
            // never carries an unknown operation.
            IdbOperationType.validate(result.type);
            result.keyRange = IdbKeyRange.decode(decoder.readPointer(24, false));
            // The key range pointer above is read as non-nullable while this one is nullable, so
            // value may come back null; encode passes the same flags.
            result.value = IdbValue.decode(decoder.readPointer(32, true));
            return result;
        } finally {
            // Runs even when a read throws, so the depth counter raised above stays balanced for
            // the caller's decoder.
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.objectStoreId, 8);
        encoder0.encode(this.type, 16);
        encoder0.encode(this.keyRange, 24, false);
        encoder0.encode(this.value, 32, true);
    }
}
