/*
 * Carries an int errorCode, a String description and a list of AppQueryItem elements as a Thrift
 * struct, and moves it to and from any TProtocol through read and write. Presence of errorCode is
 * kept in a BitSet because an int cannot be null, while description and data count as present when
 * they are non-null. The generic TBase methods cast their arguments and forward to typed helpers
 * such as compareToTyped, copy and getField. The Field enum maps wire ids 1 to 3 to the three
 * members. read ends with validate and write starts with it, so no struct lacking description or
 * data is accepted or emitted.
 */
package com.miui.hybrid.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class AppQueryResult implements Serializable, Cloneable, TBase {
    /**
     * The byte is the Thrift wire type (8 i32, 11 string, 15 list) and the short is the field id
     * that read switches on.
     */
    private static final TStruct structDesc = new TStruct("AppQueryResult");
    private static final TField errorCodeField = new TField("errorCode", (byte) 8, (short) 1);
    private static final TField descriptionField = new TField("description", (byte) 11, (short) 2);
    private static final TField dataField = new TField("data", (byte) 15, (short) 3);
    public static final Map<Field, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 records whether errorCode has been set; only the primitive member needs a bit.
     */
    private BitSet setFields;
    public int errorCode;
    public String description;
    public List<AppQueryItem> data;

    /**
     * Casts first, so any argument that is not an AppQueryResult throws ClassCastException before
     * compareToTyped runs.
     */
    public int compareTo(Object other) {
        return this.compareToTyped((AppQueryResult) other);
    }

    public TBase deepCopy() {
        return this.copy();
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return this.findField(fieldId);
    }

    public Object getFieldValue(TFieldIdEnum fieldIdEnum) {
        // The TBase entry points cast the generic id to this class's Field, so an id enum from
        // another struct throws ClassCastException.
        return this.getField((Field) fieldIdEnum);
    }

    public boolean isSet(TFieldIdEnum fieldIdEnum) {
        return this.isSetField((Field) fieldIdEnum);
    }

    public void setFieldValue(TFieldIdEnum fieldIdEnum, Object value) {
        this.setField((Field) fieldIdEnum, value);
    }

    public AppQueryResult() {
        this.setFields = new BitSet(1);
    }

    public AppQueryResult(AppQueryResult other) {
        this.setFields = new BitSet(1);
        this.setFields.clear();
        // Copies the presence bit along with errorCode, so a copy of an unset struct stays unset
        // even though the stored int is copied too.
        this.setFields.or(other.setFields);
        this.errorCode = other.errorCode;
        if (other.isSetDescription()) {
            // The String is shared rather than copied, which is harmless because strings are
            // immutable.
            this.description = other.description;
        }

        if (other.isSetData()) {
            // The copy gets its own ArrayList of new AppQueryItem objects, so adding or removing
            // items in the copy leaves the source list alone, whatever list type the source used.
            List<AppQueryItem> dataCopy = new ArrayList<>();

            for (AppQueryItem otherElement : other.data) {
                dataCopy.add(new AppQueryItem(otherElement));
            }

            this.data = dataCopy;
        }

    }

    public AppQueryResult copy() {
        return new AppQueryResult(this);
    }

    public void clear() {
        // Clearing the bit as well as zeroing keeps isSetErrorCode in step; a later write still
        // emits errorCode 0, since write ignores the bit.
        this.setErrorCodeIsSet(false);
        this.errorCode = 0;
        this.description = null;
        this.data = null;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public AppQueryResult setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        this.setErrorCodeIsSet(true);
        return this;
    }

    public void unsetErrorCode() {
        // Only the presence bit changes; errorCode keeps its value and is still returned by
        // getErrorCode and emitted by write.
        this.setFields.clear(0);
    }

    public boolean isSetErrorCode() {
        return this.setFields.get(0);
    }

    public void setErrorCodeIsSet(boolean value) {
        this.setFields.set(0, value);
    }

    public String getDescription() {
        return this.description;
    }

    public AppQueryResult setDescription(String description) {
        this.description = description;
        return this;
    }

    public void unsetDescription() {
        this.description = null;
    }

    public boolean isSetDescription() {
        return this.description != null;
    }

    public int getDataSize() {
        return this.data == null ? 0 : this.data.size();
    }

    public List<AppQueryItem> getData() {
        return this.data;
    }

    public AppQueryResult setData(List<AppQueryItem> data) {
        // Stores the caller's list itself, so later changes to that list show up in this struct
        // and in what write emits.
        this.data = data;
        return this;
    }

    public void unsetData() {
        this.data = null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public void setField(Field field, Object value) {
        // A null field throws NullPointerException from the switch. A null value unsets the
        // member; otherwise the value must be an Integer, String or List respectively, or the cast
        // throws ClassCastException.
        switch (field) {
            case ERROR_CODE:
                if (value == null) {
                    this.unsetErrorCode();
                } else {
                    this.setErrorCode((Integer) value);
                }
                break;
            case DESCRIPTION:
                if (value == null) {
                    this.unsetDescription();
                } else {
                    this.setDescription((String) value);
                }
                break;
            case DATA:
                if (value == null) {
                    this.unsetData();
                } else {
                    this.setData((List) value);
                }
        }

    }

    public Object getField(Field field) {
        switch (field) {
            case ERROR_CODE:
                // Boxes the current int even when the presence bit is clear, so an unset errorCode
                // reads back as its stored value rather than null.
                return new Integer(this.getErrorCode());
            case DESCRIPTION:
                return this.getDescription();
            case DATA:
                return this.getData();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSetField(Field field) {
        // Unlike setField and getField, a null field is rejected here with
        // IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ERROR_CODE:
                    return this.isSetErrorCode();
                case DESCRIPTION:
                    return this.isSetDescription();
                case DATA:
                    return this.isSetData();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null ? false : (that instanceof AppQueryResult ? this.isEqualTo((AppQueryResult) that) : false);
    }

    public boolean isEqualTo(AppQueryResult that) {
        if (that == null) {
            return false;
        } else {
            // errorCode is treated as always present, so two structs compare on its value
            // regardless of their bits; errorCode 0 unset equals errorCode 0 set.
            boolean this_present_errorCode = true;
            boolean that_present_errorCode = true;
            if (this_present_errorCode || that_present_errorCode) {
                if (!this_present_errorCode || !that_present_errorCode) {
                    return false;
                }

                if (this.errorCode != that.errorCode) {
                    return false;
                }
            }

            boolean this_present_description = this.isSetDescription();
            boolean that_present_description = that.isSetDescription();
            // For the null-tracked members, both absent counts as equal and exactly one present as
            // unequal; values are compared only when both are present.
            if (this_present_description || that_present_description) {
                if (!this_present_description || !that_present_description) {
                    return false;
                }

                if (!this.description.equals(that.description)) {
                    return false;
                }
            }

            boolean this_present_data = this.isSetData();
            boolean that_present_data = that.isSetData();
            if (this_present_data || that_present_data) {
                if (!this_present_data || !that_present_data) {
                    return false;
                }

                // List.equals compares sizes and then each pair of elements in order with
                // AppQueryItem.equals.
                if (!this.data.equals(that.data)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        // A constant keeps hashCode consistent with isEqualTo for every pair, since equal structs
        // always share it.
        return 0;
    }

    public int compareToTyped(AppQueryResult other) {
        // Reached with different classes only for subclasses, because compareTo has already cast
        // to AppQueryResult; such pairs order by class name.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Members are compared in id order, and an unset member sorts before a set one because
            // Boolean false orders before true. For example, this errorCode set to 5 with the
            // other unset gives 1, and both set to 3 and 7 gives a negative value.
            lastComparison = Boolean.valueOf(this.isSetErrorCode()).compareTo(other.isSetErrorCode());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetErrorCode()) {
                    lastComparison = TBaseHelper.compareTo(this.errorCode, other.errorCode);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetDescription()).compareTo(other.isSetDescription());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetDescription()) {
                        lastComparison = TBaseHelper.compareTo(this.description, other.description);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetData()).compareTo(other.isSetData());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetData()) {
                            lastComparison = TBaseHelper.compareTo(this.data, other.data);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    public Field findField(int fieldId) {
        return Field.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Nothing is cleared up front, so a member missing from the stream keeps whatever this
        // instance held before read.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that write emits after the last field, ending the loop.
            if (field.type == 0) {
                iprot.readStructEnd();
                // errorCode is checked through its bit because a missing int would otherwise read
                // as 0. validate then also demands description and data, so a stream lacking any
                // of the three is rejected.
                if (!this.isSetErrorCode()) {
                    throw new TProtocolException("Required field 'errorCode' was not found in serialized data! Struct: " + this.toString());
                }

                this.validate();
                return;
            }

            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        this.errorCode = iprot.readI32();
                        this.setErrorCodeIsSet(true);
                    } else {
                        // A known id with an unexpected type is skipped like an unknown id,
                        // leaving that member as it was.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.description = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 15) {
                        TList list = iprot.readListBegin();
                        // Presized from the list header; elements are then read one after another
                        // in wire order, each through AppQueryItem.read.
                        this.data = new ArrayList<>(list.size);

                        for (int i = 0; i < list.size; ++i) {
                            AppQueryItem element = new AppQueryItem();
                            element.read(iprot);
                            this.data.add(element);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        // Validating first means a struct with a null description or data throws before anything
        // is written.
        this.validate();
        oprot.writeStructBegin(structDesc);
        // errorCode is written unconditionally, whether or not its presence bit is set.
        oprot.writeFieldBegin(errorCodeField);
        oprot.writeI32(this.errorCode);
        oprot.writeFieldEnd();
        if (this.description != null) {
            oprot.writeFieldBegin(descriptionField);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }

        if (this.data != null) {
            oprot.writeFieldBegin(dataField);
            // Element type 12 is the Thrift struct type, matching the StructMetaData registered
            // for data.
            oprot.writeListBegin(new TList((byte) 12, this.data.size()));

            for (AppQueryItem element : this.data) {
                element.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        // The stop marker lets a reader's field loop end at this struct's boundary, as read's type
        // 0 check does.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AppQueryResult(");
        sb.append("errorCode:");
        // errorCode is printed even when unset; read and validate embed this text in their
        // exception messages.
        sb.append(this.errorCode);
        sb.append(", ");
        sb.append("description:");
        if (this.description == null) {
            sb.append("null");
        } else {
            sb.append(this.description);
        }

        sb.append(", ");
        sb.append("data:");
        if (this.data == null) {
            sb.append("null");
        } else {
            sb.append(this.data);
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
        if (this.description == null) {
            throw new TProtocolException("Required field 'description' was not present! Struct: " + this.toString());
        } else if (this.data == null) {
            throw new TProtocolException("Required field 'data' was not present! Struct: " + this.toString());
        }
    }

    static {
        Map<Field, FieldMetaData> tmpMap = new EnumMap(Field.class);
        // Requirement byte 1 marks each member as required, matching the checks made in read and
        // validate.
        tmpMap.put(Field.ERROR_CODE, new FieldMetaData("errorCode", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(Field.DESCRIPTION, new FieldMetaData("description", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.DATA, new FieldMetaData("data", (byte) 1, new ListMetaData((byte) 15, new StructMetaData((byte) 12, AppQueryItem.class))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registering the map lets Thrift's class-based metadata lookup find these field
        // descriptions.
        FieldMetaData.addStructMetaDataMap(AppQueryResult.class, META_DATA_MAP);
    }

    public static enum Field implements TFieldIdEnum {
        ERROR_CODE((short) 1, "errorCode"),
        DESCRIPTION((short) 2, "description"),
        DATA((short) 3, "data");

        /**
         * Filled by the static block below with each constant's name; enum static initializers run
         * only after all constants are constructed.
         */
        private static final Map<String, Field> nameToField = new HashMap();
        private final short thriftId;
        private final String fieldName;

        /**
         * Ids outside 1 to 3 return null; read does its own switch on the id and skips unknown
         * ones itself.
         */
        public static Field findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ERROR_CODE;
                case 2:
                    return DESCRIPTION;
                case 3:
                    return DATA;
                default:
                    return null;
            }
        }

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                nameToField.put(field.getFieldName(), field);
            }
        }
    }
}
