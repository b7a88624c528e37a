/*
 * Carries a string and a long through a Thrift protocol stream as fields 1 and 2. write emits the
 * string only when it is non-null, always emits the long, and then writes a STOP marker. read
 * walks the fields until STOP, assigns ids 1 and 2 when their wire types match, and skips
 * everything else. The Field enum serves the generic by-field accessors, and equals, hashCode and
 * compareTo visit the same two values in id order.
 */
package com.miui.hybrid.message;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Server settings of an app: JSON text and the time it last changed.
 */
public class ServerSettingInfo implements Serializable, Cloneable, TBase<ServerSettingInfo, ServerSettingInfo.Field> {
    /**
     * These descriptors fix the name, wire type and id written before each value. read's switch
     * checks the same id and type pairs, so both places must change together.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ServerSettingInfo");
    private static final TField SERVER_SETTING_FIELD = new TField("serverSetting", (byte) 11, (short) 1);
    private static final TField LAST_MODIFY_FIELD = new TField("lastModify", (byte) 10, (short) 2);

    public String serverSetting;
    public long lastModify;

    /**
     * A new instance has serverSetting null and lastModify 0, the same state that clear() leaves.
     */
    public ServerSettingInfo() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public ServerSettingInfo(ServerSettingInfo other) {
        // A String is immutable and a long is a primitive, so plain assignment leaves the copy
        // independent of other.
        this.serverSetting = other.serverSetting;
        this.lastModify = other.lastModify;
    }

    @Override
    public ServerSettingInfo deepCopy() {
        return new ServerSettingInfo(this);
    }

    @Override
    public void clear() {
        // lastModify still counts as set after clear, because isSet always reports it; only
        // SERVER_SETTING becomes unset.
        this.serverSetting = null;
        this.lastModify = 0L;
    }

    public String getServerSetting() {
        return this.serverSetting;
    }

    public long getLastModify() {
        return this.lastModify;
    }

    @Override
    public Field fieldForId(int fieldId) {
        // Returns null for any id other than 1 and 2.
        return Field.findByThriftId(fieldId);
    }

    /**
     * Primitive fields always count as set; the others when they are non-null.
     */
    @Override
    public boolean isSet(Field field) {
        switch (field) {
            case SERVER_SETTING:
                return this.serverSetting != null;
            case LAST_MODIFY:
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        switch (field) {
            case SERVER_SETTING:
                return this.serverSetting;
            case LAST_MODIFY:
                // lastModify comes back boxed as a Long, the type that setFieldValue casts to.
                return this.lastModify;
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
        switch (field) {
            case SERVER_SETTING:
                this.serverSetting = (String) value;
                break;
            case LAST_MODIFY:
                // The value must be a Long: an Integer such as 5 fails the cast even though it
                // would fit, and null resets the field to 0.
                this.lastModify = value == null ? 0L : (Long) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Only fields present in the stream are assigned. A reused instance therefore keeps its
        // earlier serverSetting when the stream carries no field 1.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A field 1 with a different wire type is skipped, which leaves serverSetting
                    // as it was.
                    if (field.type == 11) {
                        this.serverSetting = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 10) {
                        this.lastModify = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Any other id is consumed by skip, so the next readFieldBegin starts on a field
                // header.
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
        // A null serverSetting is left out of the stream, and a fresh reader then keeps it null.
        // lastModify is always written, so 0 goes out when it was never set.
        if (this.serverSetting != null) {
            oprot.writeFieldBegin(SERVER_SETTING_FIELD);
            oprot.writeString(this.serverSetting);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LAST_MODIFY_FIELD);
        oprot.writeI64(this.lastModify);
        oprot.writeFieldEnd();
        // The STOP field written here is what ends read's loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(ServerSettingInfo other) {
        // Example: a side with serverSetting null sorts before a side with any string, whatever
        // their lastModify values. When both strings are equal, lastModify 10 sorts before 20.
        int lastComparison;
        lastComparison = Boolean.valueOf(isSet(Field.SERVER_SETTING)).compareTo(other.isSet(Field.SERVER_SETTING));
        if (lastComparison == 0 && isSet(Field.SERVER_SETTING)) {
            lastComparison = TBaseHelper.compareTo(this.serverSetting, other.serverSetting);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.lastModify, other.lastModify);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Boxing lastModify lets deepEquals and deepHashCode treat both fields alike, so equal strings
     * and equal times give equal objects and equal hash codes.
     */
    private Object[] values() {
        return new Object[] {serverSetting, lastModify};
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ServerSettingInfo && Arrays.deepEquals(values(), ((ServerSettingInfo) that).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ServerSettingInfo(");
        sb.append("serverSetting:").append(this.serverSetting);
        sb.append(", lastModify:").append(this.lastModify);
        return sb.append(")").toString();
    }

    /**
     * findByThriftId scans both constants, so any other id yields null.
     */
    public enum Field implements TFieldIdEnum {
        SERVER_SETTING((short) 1, "serverSetting"),
        LAST_MODIFY((short) 2, "lastModify");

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
