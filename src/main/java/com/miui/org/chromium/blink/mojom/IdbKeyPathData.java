/*
 * Holds a key path as one of two alternatives, a single String16 or an array of String16, chosen
 * by mTag, whose values are listed in Tag. The setters switch the tag and store the value. encode
 * writes a 16-byte union slot holding the size, the tag and one pointer, and decode reverses this,
 * reading the tag from the header's elementsOrVersion field.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DataHeader;
import com.miui.org.chromium.mojo.bindings.Decoder;
import com.miui.org.chromium.mojo.bindings.Encoder;
import com.miui.org.chromium.mojo.bindings.Message;
import com.miui.org.chromium.mojo.bindings.Union;
import com.miui.org.chromium.mojo_base.mojom.String16;

public final class IdbKeyPathData extends Union {
    private String16 mString;
    private String16[] mStringArray;

    public static final class Tag {
        public static final int String = 0;
        public static final int StringArray = 1;
    }

    /**
     * Sets the tag to String but does not clear the array field. Each getter returns its own field
     * whatever the current tag is.
     */
    public void setString(String16 string16) {
        this.mTag = 0;
        this.mString = string16;
    }

    public String16 getString() {
        return this.mString;
    }

    public void setStringArray(String16[] strings) {
        this.mTag = 1;
        this.mStringArray = strings;
    }

    public String16[] getStringArray() {
        return this.mStringArray;
    }

    @Override // com.miui.org.chromium.mojo.bindings.Union
    protected final void encode(Encoder encoder, int offset) {
        // Slot layout: size 16 at offset, the tag at offset + 4, and the pointer for the chosen
        // alternative at offset + 8.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        int tag = this.mTag;
        // A tag other than 0 or 1 writes nothing after the tag word.
        if (tag != 0) {
            if (tag == 1) {
                String16[] strings = this.mStringArray;
                if (strings != null) {
                    Encoder arrayEncoder = encoder.encodePointerArray(strings.length, offset + 8, -1);
                    int j = 0;
                    while (true) {
                        String16[] currentStrings = this.mStringArray;
                        if (j >= currentStrings.length) {
                            return;
                        }
                        // Element j of the pointer array sits at 8 + 8*j, after the array's 8-byte
                        // header; j = 1 lands at 16.
                        arrayEncoder.encode(currentStrings[j], (j * 8) + 8, false);
                        j++;
                    }
                } else {
                    encoder.encodeNullPointer(offset + 8, false);
                }
            }
        } else {
            encoder.encode(this.mString, offset + 8, false);
        }
    }

    public static IdbKeyPathData deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final IdbKeyPathData decode(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks an empty union slot, which decodes to null rather than to an instance.
        if (header.size == 0) {
            return null;
        }
        IdbKeyPathData data = new IdbKeyPathData();
        switch (header.elementsOrVersion) {
            case 0:
                data.mString = String16.decode(decoder.readPointer(offset + 8, false));
                data.mTag = 0;
                return data;
            case 1:
                Decoder arrayDecoder = decoder.readPointer(offset + 8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                data.mStringArray = new String16[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                    data.mStringArray[i] = String16.decode(elementDecoder);
                }
                data.mTag = 1;
                return data;
            // An unknown tag returns an instance with neither field set and with mTag as the new
            // instance has it.
            default:
                return data;
        }
    }
}
