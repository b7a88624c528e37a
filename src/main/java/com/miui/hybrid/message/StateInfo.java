/*
 * Wraps one ServerStatus value for a Thrift protocol stream and sends it as the status's integer
 * value in field 1. write omits the field when state is null. read maps the received integer back
 * through ServerStatus.fromValue and skips any other field. The Field enum supports the generic
 * by-field accessors, and equals, hashCode and compareTo all work on that single value.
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
 * State of an app on the server.
 */
public class StateInfo implements Serializable, Cloneable, TBase<StateInfo, StateInfo.Field> {
    private static final TStruct STRUCT_DESC = new TStruct("StateInfo");
    /**
     * The state travels as a 32-bit integer, the same wire type that read checks for in field 1.
     */
    private static final TField STATE_FIELD = new TField("state", (byte) 8, (short) 1);

    public ServerStatus state;

    /**
     * A new instance has state null, which isSet reports as unset and write leaves out.
     */
    public StateInfo() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public StateInfo(StateInfo other) {
        // ServerStatus constants are shared enum instances, so copying the reference is enough for
        // an independent copy.
        this.state = other.state;
    }

    @Override
    public StateInfo deepCopy() {
        return new StateInfo(this);
    }

    @Override
    public void clear() {
        this.state = null;
    }

    public ServerStatus getState() {
        return this.state;
    }

    @Override
    public Field fieldForId(int fieldId) {
        // Returns null for any id other than 1.
        return Field.findByThriftId(fieldId);
    }

    /**
     * Primitive fields always count as set; the others when they are non-null.
     */
    @Override
    public boolean isSet(Field field) {
        switch (field) {
            case STATE:
                return this.state != null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        switch (field) {
            case STATE:
                return this.state;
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
            case STATE:
                // The value must be a ServerStatus or null. An Integer such as 3 is not converted
                // to OFFLINE and fails the cast.
                this.state = (ServerStatus) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // state is assigned only when field 1 arrives, so a reused instance keeps its old state if
        // the stream omits the field.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        // An integer with no matching constant, such as 7, makes fromValue return
                        // null. state then ends up unset, just as if the field were absent; 0 maps
                        // to AVAILABLE.
                        this.state = ServerStatus.fromValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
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
        // A null state is left out of the stream. Otherwise the constant's value is sent, for
        // example 0 for AVAILABLE and 3 for OFFLINE.
        if (this.state != null) {
            oprot.writeFieldBegin(STATE_FIELD);
            oprot.writeI32(this.state.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(StateInfo other) {
        int lastComparison;
        // An unset state sorts before a set one. Two set states compare in enum declaration order,
        // so AVAILABLE sorts before OFFLINE.
        lastComparison = Boolean.valueOf(isSet(Field.STATE)).compareTo(other.isSet(Field.STATE));
        if (lastComparison == 0 && isSet(Field.STATE)) {
            lastComparison = TBaseHelper.compareTo(this.state, other.state);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * deepEquals on this one-element array compares the enum constants, and deepHashCode keeps
     * hashCode consistent with that.
     */
    private Object[] values() {
        return new Object[] {state};
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof StateInfo && Arrays.deepEquals(values(), ((StateInfo) that).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StateInfo(");
        sb.append("state:").append(this.state);
        return sb.append(")").toString();
    }

    /**
     * findByThriftId checks the single constant, so any id other than 1 yields null.
     */
    public enum Field implements TFieldIdEnum {
        STATE((short) 1, "state");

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
