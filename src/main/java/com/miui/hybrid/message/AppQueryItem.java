/*
 * A Thrift struct with three optional nested structs, ids 1 to 3. read fills the fields from a
 * protocol. write emits only the non-null fields, so an absent field reads back as null. The Field
 * enum maps ids and names onto the generic accessors isSet, getFieldValue and setFieldValue.
 * Copying, comparison, equality and hashing all walk the same three fields in id order and hand
 * each field to its nested type.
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
 * One app in a query reply: its record, its state on the server and its server settings.
 */
public class AppQueryItem implements Serializable, Cloneable, TBase<AppQueryItem, AppQueryItem.Field> {
    /**
     * Type code 12 is Thrift's struct type. The name and id of each constant must match the Field
     * enum and the cases in read, or written data will not read back into the same field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AppQueryItem");
    private static final TField RECORD_FIELD = new TField("record", (byte) 12, (short) 1);
    private static final TField STATE_INFO_FIELD = new TField("stateInfo", (byte) 12, (short) 2);
    private static final TField SERVER_SETTING_INFO_FIELD = new TField("serverSettingInfo", (byte) 12, (short) 3);

    /**
     * Public and mutable; a null value means the field is absent, and write leaves it out.
     */
    public AppRecord record;
    public StateInfo stateInfo;
    public ServerSettingInfo serverSettingInfo;

    public AppQueryItem() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public AppQueryItem(AppQueryItem other) {
        // A field that is null in other stays null here, since the fields start null.
        if (other.record != null) {
            this.record = new AppRecord(other.record);
        }
        if (other.stateInfo != null) {
            this.stateInfo = new StateInfo(other.stateInfo);
        }
        if (other.serverSettingInfo != null) {
            this.serverSettingInfo = new ServerSettingInfo(other.serverSettingInfo);
        }
    }

    @Override
    public AppQueryItem deepCopy() {
        return new AppQueryItem(this);
    }

    @Override
    public void clear() {
        // After clear, isSet is false for every field, and write emits an empty struct with only
        // the stop marker.
        this.record = null;
        this.stateInfo = null;
        this.serverSettingInfo = null;
    }

    public AppRecord getRecord() {
        return this.record;
    }

    public StateInfo getStateInfo() {
        return this.stateInfo;
    }

    public ServerSettingInfo getServerSettingInfo() {
        return this.serverSettingInfo;
    }

    @Override
    public Field fieldForId(int fieldId) {
        return Field.findByThriftId(fieldId);
    }

    /**
     * Primitive fields always count as set; the others when they are non-null.
     */
    @Override
    public boolean isSet(Field field) {
        // A null argument makes the switch throw NullPointerException before any case runs, as in
        // isSet(fieldForId(9)).
        switch (field) {
            case RECORD:
                return this.record != null;
            case STATE_INFO:
                return this.stateInfo != null;
            case SERVER_SETTING_INFO:
                return this.serverSettingInfo != null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        switch (field) {
            case RECORD:
                return this.record;
            case STATE_INFO:
                return this.stateInfo;
            case SERVER_SETTING_INFO:
                return this.serverSettingInfo;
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
        // A value of the wrong type throws ClassCastException; null clears the field.
        switch (field) {
            case RECORD:
                this.record = (AppRecord) value;
                break;
            case STATE_INFO:
                this.stateInfo = (StateInfo) value;
                break;
            case SERVER_SETTING_INFO:
                this.serverSettingInfo = (ServerSettingInfo) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields absent from the input keep their current values, because nothing is cleared
        // first. To reuse an object, call clear before read, or read into a new object.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A field with the right id but another type is skipped instead of failing the
                    // read. If id 1 appears twice, the second fresh AppRecord replaces the first.
                    if (field.type == 12) {
                        this.record = new AppRecord();
                        this.record.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        this.stateInfo = new StateInfo();
                        this.stateInfo.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 12) {
                        this.serverSettingInfo = new ServerSettingInfo();
                        this.serverSettingInfo.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped whole, so extra fields in the input do not stop the
                // read.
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
        if (this.record != null) {
            oprot.writeFieldBegin(RECORD_FIELD);
            this.record.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.stateInfo != null) {
            oprot.writeFieldBegin(STATE_INFO_FIELD);
            this.stateInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.serverSettingInfo != null) {
            oprot.writeFieldBegin(SERVER_SETTING_INFO_FIELD);
            this.serverSettingInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the loop in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(AppQueryItem other) {
        int lastComparison;
        // false sorts before true. An item whose record is null therefore precedes one whose
        // record is set, whatever its later fields hold.
        lastComparison = Boolean.valueOf(isSet(Field.RECORD)).compareTo(other.isSet(Field.RECORD));
        if (lastComparison == 0 && isSet(Field.RECORD)) {
            lastComparison = TBaseHelper.compareTo(this.record, other.record);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.STATE_INFO)).compareTo(other.isSet(Field.STATE_INFO));
        if (lastComparison == 0 && isSet(Field.STATE_INFO)) {
            lastComparison = TBaseHelper.compareTo(this.stateInfo, other.stateInfo);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.SERVER_SETTING_INFO)).compareTo(other.isSet(Field.SERVER_SETTING_INFO));
        if (lastComparison == 0 && isSet(Field.SERVER_SETTING_INFO)) {
            lastComparison = TBaseHelper.compareTo(this.serverSettingInfo, other.serverSettingInfo);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Order matches the field ids. equals and hashCode both read this array, so a field added to
     * the struct must also be added here to count.
     */
    private Object[] values() {
        return new Object[] {record, stateInfo, serverSettingInfo};
    }

    @Override
    public boolean equals(Object that) {
        // deepEquals compares each slot with the nested type's equals, and two nulls count as
        // equal.
        return that instanceof AppQueryItem && Arrays.deepEquals(values(), ((AppQueryItem) that).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        // A null field prints as null; a nested one prints through its own toString.
        StringBuilder sb = new StringBuilder("AppQueryItem(");
        sb.append("record:").append(this.record);
        sb.append(", stateInfo:").append(this.stateInfo);
        sb.append(", serverSettingInfo:").append(this.serverSettingInfo);
        return sb.append(")").toString();
    }

    public enum Field implements TFieldIdEnum {
        RECORD((short) 1, "record"),
        STATE_INFO((short) 2, "stateInfo"),
        SERVER_SETTING_INFO((short) 3, "serverSettingInfo");

        private final short thriftId;
        private final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Linear search over the three constants; an id with no constant, such as 4, gives null.
         */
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
