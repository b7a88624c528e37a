/*
 * Carries a batch of observations plus two int-keyed maps across the mojo wire format: one maps a
 * key to an int array of indexes, the other maps a key to a transaction. Each map travels as a
 * small struct whose pointer at offset 8 holds the key array and whose pointer at 16 holds a
 * parallel value array. decode rebuilds HashMaps by pairing the two arrays by position, and encode
 * splits each map into the same pair of arrays. The observation list is a pointer array whose
 * entries go through IdbObservation.decode.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Struct;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class IdbObserverChanges extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Map<Integer, int[]> observationIndexMap;
    public IdbObservation[] observations;
    public Map<Integer, IdbObserverTransaction> transactionMap;

    public static IdbObserverChanges deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static IdbObserverChanges deserialize(Message message) {
        return decode(new Decoder(message));
    }

    private IdbObserverChanges(int version) {
        super(32, version);
    }

    public IdbObserverChanges() {
        this(0);
    }

    public static IdbObserverChanges decode(Decoder decoder) {
        IdbObserverChanges result;
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            result = new IdbObserverChanges(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder0 = decoder.readPointer(8, false);
            decoder0.readDataHeaderForMap();
            // Keys are a non-nullable int array of any length (the -1). Its length becomes the
            // required element count for the value array below.
            int[] observationIndexMapKeys = decoder0.readInts(8, 0, -1);
            Decoder decoder1 = decoder0.readPointer(16, false);
            // Passing the key count as the expected length makes this header read reject a value
            // array of a different length, so the pairing loop below cannot run past either array.
            DataHeader si2 = decoder1.readDataHeaderForPointerArray(observationIndexMapKeys.length);
            int[][] observationIndexMapValues = new int[si2.elementsOrVersion][];
            for (int i2 = 0; i2 < si2.elementsOrVersion; i2++) {
                // Each value slot is an 8-byte pointer after the 8-byte array header, so element 2
                // sits at 2*8+8 = 24.
                observationIndexMapValues[i2] = decoder1.readInts((i2 * 8) + 8, 0, -1);
            }
            result.observationIndexMap = new HashMap<>();
            for (int index1 = 0; index1 < observationIndexMapKeys.length; index1++) {
                // Duplicate keys collapse in the HashMap, and the later entry wins: keys [3, 3]
                // with values [a, b] leave only 3 -> b.
                result.observationIndexMap.put(observationIndexMapKeys[index1], observationIndexMapValues[index1]);
            }
            Decoder transactionMapDecoder = decoder.readPointer(16, false);
            transactionMapDecoder.readDataHeaderForMap();
            int[] transactionMapKeys = transactionMapDecoder.readInts(8, 0, -1);
            Decoder transactionValuesDecoder = transactionMapDecoder.readPointer(16, false);
            DataHeader si = transactionValuesDecoder.readDataHeaderForPointerArray(transactionMapKeys.length);
            IdbObserverTransaction[] transactionMapValues = new IdbObserverTransaction[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                // Null entries are not accepted here, so every value in transactionMap is a
                // decoded transaction.
                transactionMapValues[i] = IdbObserverTransaction.decode(transactionValuesDecoder.readPointer((i * 8) + 8, false));
            }
            result.transactionMap = new HashMap<>();
            for (int index2 = 0; index2 < transactionMapKeys.length; index2++) {
                result.transactionMap.put(transactionMapKeys[index2], transactionMapValues[index2]);
            }
            Decoder decoder3 = decoder.readPointer(24, false);
            // -1 accepts an observation list of any length. A zero-length list yields an empty
            // array rather than null.
            DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
            result.observations = new IdbObservation[si3.elementsOrVersion];
            for (int i3 = 0; i3 < si3.elementsOrVersion; i3++) {
                Decoder decoder4 = decoder3.readPointer((i3 * 8) + 8, false);
                result.observations[i3] = IdbObservation.decode(decoder4);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (this.observationIndexMap == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encoderForMap(8);
            int i = 0;
            int[] observationIndexMapKeys = new int[this.observationIndexMap.size()];
            int[][] observationIndexMapValues = new int[this.observationIndexMap.size()][];
            // Keys and values are copied in the same entrySet pass, so index i in both arrays
            // belongs to one entry. The order itself is whatever the map yields, and decoding into
            // a HashMap does not keep it.
            for (Map.Entry<Integer, int[]> entry : this.observationIndexMap.entrySet()) {
                observationIndexMapKeys[i] = entry.getKey().intValue();
                observationIndexMapValues[i] = entry.getValue();
                i++;
            }
            encoder1.encode(observationIndexMapKeys, 8, 0, -1);
            // The value array is written as a pointer array at offset 16 of the map struct,
            // mirroring the key array at offset 8 that decode reads first.
            Encoder indexValuesEncoder = encoder1.encodePointerArray(observationIndexMapValues.length, 16, -1);
            for (int index1 = 0; index1 < observationIndexMapValues.length; index1++) {
                indexValuesEncoder.encode(observationIndexMapValues[index1], (index1 * 8) + 8, 0, -1);
            }
        }
        if (this.transactionMap == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder0.encoderForMap(16);
            int i2 = 0;
            int[] transactionMapKeys = new int[this.transactionMap.size()];
            IdbObserverTransaction[] transactionMapValues = new IdbObserverTransaction[this.transactionMap.size()];
            for (Map.Entry<Integer, IdbObserverTransaction> transactionEntry : this.transactionMap.entrySet()) {
                transactionMapKeys[i2] = transactionEntry.getKey().intValue();
                transactionMapValues[i2] = transactionEntry.getValue();
                i2++;
            }
            encoder2.encode(transactionMapKeys, 8, 0, -1);
            Encoder transactionValuesEncoder = encoder2.encodePointerArray(transactionMapValues.length, 16, -1);
            for (int index2 = 0; index2 < transactionMapValues.length; index2++) {
                // false marks each transaction slot as non-nullable, matching the check in decode.
                transactionValuesEncoder.encode(transactionMapValues[index2], (index2 * 8) + 8, false);
            }
        }
        if (this.observations != null) {
            Encoder encoder3 = encoder0.encodePointerArray(this.observations.length, 24, -1);
            for (int i3 = 0; i3 < this.observations.length; i3++) {
                encoder3.encode(this.observations[i3], (i3 * 8) + 8, false);
            }
            // Returning here skips the null-pointer write below, which is reached only when
            // observations is null.
            return;
        }
        encoder0.encodeNullPointer(24, false);
    }
}
