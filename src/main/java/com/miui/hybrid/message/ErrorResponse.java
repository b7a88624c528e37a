/*
 * Holds an integer error code and an optional message as a Thrift struct, with binary
 * serialization and generic field access. The nested Field enum maps wire ids 1 and 2 to the two
 * members, and fieldForId, isSet, getFieldValue and setFieldValue all dispatch on it. read walks
 * the incoming fields until the stop marker, while write always emits the code and emits the
 * message only when it is non-null. equals and hashCode both compare through the same values()
 * array, so they stay consistent with each other.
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
 * Error a server returns in place of the expected reply.
 */
public class ErrorResponse implements Serializable, Cloneable, TBase<ErrorResponse, ErrorResponse.Field> {
    private static final TStruct STRUCT_DESC = new TStruct("ErrorResponse");
    /**
     * Type byte 8 is Thrift's I32 and 11 is its STRING; read checks incoming fields against these
     * same codes.
     */
    private static final TField ERROR_CODE_FIELD = new TField("errorCode", (byte) 8, (short) 1);
    private static final TField ERROR_MSG_FIELD = new TField("errorMsg", (byte) 11, (short) 2);

    /**
     * Has no null state, so it is always written and always counts as set; an object that was
     * never assigned carries 0.
     */
    public int errorCode;
    public String errorMsg;

    public ErrorResponse() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public ErrorResponse(ErrorResponse other) {
        this.errorCode = other.errorCode;
        this.errorMsg = other.errorMsg;
    }

    @Override
    public ErrorResponse deepCopy() {
        return new ErrorResponse(this);
    }

    @Override
    public void clear() {
        this.errorCode = 0;
        this.errorMsg = null;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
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
        switch (field) {
            case ERROR_CODE:
                return true;
            case ERROR_MSG:
                return this.errorMsg != null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        switch (field) {
            case ERROR_CODE:
                return this.errorCode;
            case ERROR_MSG:
                return this.errorMsg;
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
            case ERROR_CODE:
                // Any value that is not an Integer fails the cast with a ClassCastException.
                this.errorCode = value == null ? 0 : (Integer) value;
                break;
            case ERROR_MSG:
                this.errorMsg = (String) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Fields are not cleared first, so a reused instance keeps its old errorMsg when the
        // incoming struct lacks field 2.
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A matching id with the wrong type is skipped rather than misread, which
                    // keeps the protocol positioned at the next field.
                    if (field.type == 8) {
                        this.errorCode = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.errorMsg = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped so that structs carrying extra fields still decode.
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
        oprot.writeFieldBegin(ERROR_CODE_FIELD);
        oprot.writeI32(this.errorCode);
        oprot.writeFieldEnd();
        // When errorMsg is null the field is omitted entirely, so a reader sees it as absent
        // rather than empty.
        if (this.errorMsg != null) {
            oprot.writeFieldBegin(ERROR_MSG_FIELD);
            oprot.writeString(this.errorMsg);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(ErrorResponse other) {
        int lastComparison;
        // The code decides first: codes 3 and 5 give a negative result whatever the messages are.
        lastComparison = TBaseHelper.compareTo(this.errorCode, other.errorCode);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Boolean false orders before true, so with equal codes, say both 7, an instance with a
        // null message sorts before one with a message.
        lastComparison = Boolean.valueOf(isSet(Field.ERROR_MSG)).compareTo(other.isSet(Field.ERROR_MSG));
        // Strings are compared only when both are set, which avoids comparing against null.
        if (lastComparison == 0 && isSet(Field.ERROR_MSG)) {
            lastComparison = TBaseHelper.compareTo(this.errorMsg, other.errorMsg);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    private Object[] values() {
        // errorCode is boxed here, and deepEquals then compares the Integer and String element by
        // element, so two null messages count as equal.
        return new Object[] {errorCode, errorMsg};
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ErrorResponse && Arrays.deepEquals(values(), ((ErrorResponse) that).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ErrorResponse(");
        sb.append("errorCode:").append(this.errorCode);
        // A missing message prints as the text "null".
        sb.append(", errorMsg:").append(this.errorMsg);
        return sb.append(")").toString();
    }

    public enum Field implements TFieldIdEnum {
        ERROR_CODE((short) 1, "errorCode"),
        ERROR_MSG((short) 2, "errorMsg");

        private final short thriftId;
        private final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Does a linear scan of the two constants and returns null for an unknown id, for example
         * 3; fieldForId passes that null straight through to its caller.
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
