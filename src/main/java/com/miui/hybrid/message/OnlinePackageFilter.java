/*
 * Holds four values (a byte array, a string-to-string map, an int and a boolean) and moves them to
 * and from a Thrift protocol stream by field id. write emits data and source only when they are
 * non-null, always emits size and active, and ends with a STOP marker. read loops over incoming
 * fields until STOP. It assigns each field whose id and wire type match and skips the rest. The
 * Field enum maps ids 1 to 4 to names for the generic isSet, getFieldValue and setFieldValue
 * accessors, and equals, hashCode and compareTo visit the same four values in id order.
 */
package com.miui.hybrid.message;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Online package filter: a serialized bloom filter of package names, per-package
 * source attributes (JSON text), the number of packages and whether the filter is active.
 */
public class OnlinePackageFilter implements Serializable, Cloneable, TBase<OnlinePackageFilter, OnlinePackageFilter.Field> {
    /**
     * These descriptors give the name, wire type and id that write puts before each value. read's
     * switch checks incoming fields against the same id and type pairs, so a change here must be
     * matched there.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OnlinePackageFilter");
    private static final TField DATA_FIELD = new TField("data", (byte) 11, (short) 1);
    private static final TField SOURCE_FIELD = new TField("source", (byte) 13, (short) 2);
    private static final TField SIZE_FIELD = new TField("size", (byte) 8, (short) 3);
    private static final TField ACTIVE_FIELD = new TField("active", (byte) 2, (short) 4);

    /**
     * The fields are public and stored as given: size is not derived from data or source, and
     * nothing ties the two together.
     */
    public byte[] data;
    public Map<String, String> source;
    public int size;
    public boolean active;

    /**
     * A new instance has data and source null, size 0 and active false, the same state that
     * clear() leaves.
     */
    public OnlinePackageFilter() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public OnlinePackageFilter(OnlinePackageFilter other) {
        this.data = TBaseHelper.copyBinary(other.data);
        // When other has no source, the copy's source stays null too, so isSet(SOURCE) gives the
        // same answer for both objects.
        if (other.source != null) {
            this.source = new HashMap<>(other.source);
        }
        this.size = other.size;
        this.active = other.active;
    }

    @Override
    public OnlinePackageFilter deepCopy() {
        return new OnlinePackageFilter(this);
    }

    @Override
    public void clear() {
        // After clear, isSet still reports SIZE and ACTIVE as set because primitives have no unset
        // state; only DATA and SOURCE become unset.
        this.data = null;
        this.source = null;
        this.size = 0;
        this.active = false;
    }

    public byte[] getData() {
        return this.data;
    }

    public Map<String, String> getSource() {
        return this.source;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public Field fieldForId(int fieldId) {
        // Returns null for an id outside 1 to 4, for example 5, because findByThriftId finds no
        // constant for it.
        return Field.findByThriftId(fieldId);
    }

    /**
     * Primitive fields always count as set; the others when they are non-null.
     */
    @Override
    public boolean isSet(Field field) {
        switch (field) {
            case DATA:
                return this.data != null;
            case SOURCE:
                return this.source != null;
            case SIZE:
                return true;
            case ACTIVE:
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        // size and active come back boxed as Integer and Boolean, the same types that
        // setFieldValue casts back to.
        switch (field) {
            case DATA:
                return this.data;
            case SOURCE:
                return this.source;
            case SIZE:
                return this.size;
            case ACTIVE:
                return this.active;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value resets a primitive field to its default.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(Field field, Object value) {
        // The value must already have the field's type (byte[], Map, Integer or Boolean); any
        // other type fails its cast with a ClassCastException.
        switch (field) {
            case DATA:
                this.data = (byte[]) value;
                break;
            case SOURCE:
                this.source = (Map<String, String>) value;
                break;
            case SIZE:
                this.size = value == null ? 0 : (Integer) value;
                break;
            case ACTIVE:
                this.active = value == null ? false : (Boolean) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields are assigned only as they arrive, so reading into a reused instance keeps the old
        // value of any field the stream omits.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A field 1 with another wire type is passed to TProtocolUtil.skip, which
                    // consumes its bytes so the next readFieldBegin lands on a field header.
                    if (field.type == 11) {
                        this.data = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 13) {
                        TMap map = iprot.readMapBegin();
                        // A capacity of 2 * map.size keeps the map under HashMap's default load
                        // factor. A zero-size map still leaves source empty but non-null, so
                        // isSet(SOURCE) is then true.
                        this.source = new HashMap<>(2 * map.size);
                        for (int i = 0; i < map.size; ++i) {
                            // Each entry on the wire is a key string followed by its value string.
                            // If a key is repeated, the last value read wins.
                            String key = iprot.readString();
                            this.source.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        this.size = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 2) {
                        this.active = iprot.readBool();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Ids other than 1 to 4 are skipped rather than rejected, so extra fields in the
                // stream do not stop the read.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // data and source are written only when non-null, so a null stays null after a round trip
        // into a fresh instance. size and active are always written, so a reader always gets them.
        if (this.data != null) {
            oprot.writeFieldBegin(DATA_FIELD);
            oprot.writeBinary(ByteBuffer.wrap(this.data));
            oprot.writeFieldEnd();
        }
        if (this.source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD);
            // The map header carries the key type, the value type and source.size(), so exactly
            // that many key/value pairs must follow. Their order is whatever order the HashMap
            // iterates in.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.source.size()));
            for (Map.Entry<String, String> entry : this.source.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SIZE_FIELD);
        oprot.writeI32(this.size);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ACTIVE_FIELD);
        oprot.writeBool(this.active);
        oprot.writeFieldEnd();
        // The STOP field written here is the type-0 marker that ends read's loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(OnlinePackageFilter other) {
        // Example: this has data null and source {a=b}, and other has both null. DATA ties as
        // unset on both sides; SOURCE then compares true to false and returns a positive value, so
        // size and active are never reached.
        int lastComparison;
        lastComparison = Boolean.valueOf(isSet(Field.DATA)).compareTo(other.isSet(Field.DATA));
        if (lastComparison == 0 && isSet(Field.DATA)) {
            lastComparison = TBaseHelper.compareTo(this.data, other.data);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.SOURCE)).compareTo(other.isSet(Field.SOURCE));
        if (lastComparison == 0 && isSet(Field.SOURCE)) {
            lastComparison = TBaseHelper.compareTo(this.source, other.source);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.size, other.size);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.active, other.active);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Lists the fields in id order for equals and hashCode. deepEquals compares data by content,
     * so two distinct arrays with the same bytes count as equal, and deepHashCode stays consistent
     * with that.
     */
    private Object[] values() {
        return new Object[] {data, source, size, active};
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof OnlinePackageFilter && Arrays.deepEquals(values(), ((OnlinePackageFilter) that).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OnlinePackageFilter(");
        // Arrays.toString prints the bytes as a bracketed list, or the text null when data is
        // null.
        sb.append("data:").append(Arrays.toString(this.data));
        sb.append(", source:").append(this.source);
        sb.append(", size:").append(this.size);
        sb.append(", active:").append(this.active);
        return sb.append(")").toString();
    }

    /**
     * Links each Thrift field id to its name. findByThriftId scans all four constants and returns
     * null for any other id.
     */
    public enum Field implements TFieldIdEnum {
        DATA((short) 1, "data"),
        SOURCE((short) 2, "source"),
        SIZE((short) 3, "size"),
        ACTIVE((short) 4, "active");

        private final short thriftId;
        private final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static Field findByThriftId(int fieldId) {
            for (Field field : values()) {
                if (field.thriftId == fieldId) {
                    return field;
                }
            }
            return null;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }
    }
}
