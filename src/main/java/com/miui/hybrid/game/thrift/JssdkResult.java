/*
 * Models a Thrift response struct with a required errorCode (field 1, i32), description (2,
 * string) and data (3, a nested JssdkItem). errorCode presence is tracked in a BitSet, while
 * description and data count as present when non-null. read and write hand the nested struct to
 * JssdkItem.read and JssdkItem.write, so the item's own requirements are enforced inside the
 * result's. read also requires errorCode, and validate requires description and data.
 */
package com.miui.hybrid.game.thrift;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class JssdkResult implements Serializable, Cloneable, TBase<JssdkResult, JssdkResult._Fields> {
   private static final TField DATA_FIELD_DESC;
   private static final TField DESCRIPTION_FIELD_DESC;
   private static final TField ERROR_CODE_FIELD_DESC;
   private static final TStruct STRUCT_DESC = new TStruct("JssdkResult");
   public static final Map<JssdkResult._Fields, FieldMetaData> metaDataMap;
   // Bit 0 tracks whether errorCode was set.
   private BitSet __isset_bit_vector;
   public JssdkItem data;
   public String description;
   public int errorCode;

   static {
      // TType codes: 8 is I32, 11 is STRING and 12 is STRUCT; ids 1 to 3 are what read and
      // findByThriftId switch on.
      ERROR_CODE_FIELD_DESC = new TField("errorCode", (byte)8, (short)1);
      DESCRIPTION_FIELD_DESC = new TField("description", (byte)11, (short)2);
      DATA_FIELD_DESC = new TField("data", (byte)12, (short)3);
      EnumMap map = new EnumMap(JssdkResult._Fields.class);
      // All three fields carry requirement 1, REQUIRED.
      map.put(JssdkResult._Fields.ERROR_CODE, new FieldMetaData("errorCode", (byte)1, new FieldValueMetaData((byte)8)));
      map.put(JssdkResult._Fields.DESCRIPTION, new FieldMetaData("description", (byte)1, new FieldValueMetaData((byte)11)));
      map.put(JssdkResult._Fields.DATA, new FieldMetaData("data", (byte)1, new StructMetaData((byte)12, JssdkItem.class)));
      metaDataMap = Collections.unmodifiableMap(map);
      FieldMetaData.addStructMetaDataMap(JssdkResult.class, metaDataMap);
   }

   /**
    * A fresh result has errorCode 0 but unset, and description and data null, so validate fails
    * until both are supplied.
    */
   public JssdkResult() {
      this.__isset_bit_vector = new BitSet(1);
   }

   /**
    * The nested item is copied through JssdkItem's copy constructor, so changing the copy's item
    * leaves the original untouched; description is assigned directly.
    */
   public JssdkResult(JssdkResult other) {
      this.__isset_bit_vector = new BitSet(1);
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.errorCode = other.errorCode;
      if (other.hasDescription()) {
         this.description = other.description;
      }

      if (other.hasData()) {
         this.data = new JssdkItem(other.data);
      }

   }

   public int compareTo(JssdkResult other) {
      return this.compareResult(other);
   }

   /**
    * Uses the same ordering rule as JssdkItem.compareItem: fields are taken in id order, unset
    * sorts before set, and values are compared only when both sides are set. Nested items go
    * through TBaseHelper.compareTo, which reaches JssdkItem.compareTo.
    */
   public int compareResult(JssdkResult other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      }

      int result = Boolean.valueOf(this.isErrorCodeSet()).compareTo(Boolean.valueOf(other.isErrorCodeSet()));
      if (result != 0) {
         return result;
      }

      if (this.isErrorCodeSet()) {
         result = TBaseHelper.compareTo(this.errorCode, other.errorCode);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.hasDescription()).compareTo(Boolean.valueOf(other.hasDescription()));
      if (result != 0) {
         return result;
      }

      if (this.hasDescription()) {
         result = TBaseHelper.compareTo(this.description, other.description);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.hasData()).compareTo(Boolean.valueOf(other.hasData()));
      if (result != 0) {
         return result;
      }

      if (this.hasData()) {
         result = TBaseHelper.compareTo(this.data, other.data);
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   public JssdkResult deepCopy() {
      return new JssdkResult(this);
   }

   /**
    * Nulls data instead of clearing the nested item, and clears the errorCode bit along with its
    * value.
    */
   public void clear() {
      this.setErrorCodeSet(false);
      this.errorCode = 0;
      this.description = null;
      this.data = null;
   }

   /**
    * Only the bit is cleared; the stored code is still compared by isSameAs and written by write.
    */
   public void clearErrorCode() {
      this.__isset_bit_vector.clear(0);
   }

   public void clearDescription() {
      this.description = null;
   }

   public void clearData() {
      this.data = null;
   }

   public boolean equals(Object other) {
      return other == null ? false : (other instanceof JssdkResult ? this.isSameAs((JssdkResult)other) : false);
   }

   public JssdkResult._Fields findField(int fieldId) {
      return JssdkResult._Fields.findByThriftId(fieldId);
   }

   public JssdkResult._Fields fieldForId(int fieldId) {
      return this.findField(fieldId);
   }

   public JssdkItem getData() {
      return this.data;
   }

   public String getDescription() {
      return this.description;
   }

   public int getErrorCode() {
      return this.errorCode;
   }

   /**
    * errorCode is returned boxed, and data is returned as the live nested item, not a copy.
    */
   public Object getFieldValue(JssdkResult._Fields field) {
      switch(field) {
      case ERROR_CODE:
         return new Integer(this.getErrorCode());
      case DESCRIPTION:
         return this.getDescription();
      case DATA:
         return this.getData();
      default:
         throw new IllegalStateException();
      }
   }

   public int hashCode() {
      return 0;
   }

   public boolean hasData() {
      boolean result;
      if (this.data != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasDescription() {
      boolean result;
      if (this.description != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isErrorCodeSet() {
      return this.__isset_bit_vector.get(0);
   }

   /**
    * errorCode counts as set by its bit, and the other two fields when non-null; a null field
    * throws IllegalArgumentException.
    */
   public boolean isFieldSet(JssdkResult._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case ERROR_CODE:
            return this.isErrorCodeSet();
         case DESCRIPTION:
            return this.hasDescription();
         case DATA:
            return this.hasData();
         default:
            throw new IllegalStateException();
         }
      }
   }

   /**
    * errorCode is compared by value even when unset, and data is compared structurally through
    * JssdkItem.isSameAs, so two results holding separate but equal items match.
    */
   public boolean isSameAs(JssdkResult other) {
      if (other == null) {
         return false;
      } else if (this.errorCode != other.errorCode) {
         return false;
      } else {
         boolean thisPresent = this.hasDescription();
         boolean thatPresent = other.hasDescription();
         if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.description.equals(other.description)) {
            thisPresent = this.hasData();
            thatPresent = other.hasData();
            if (thisPresent || thatPresent) {
               if (!thisPresent || !thatPresent) {
                  return false;
               }

               if (!this.data.isSameAs(other.data)) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public boolean isSet(JssdkResult._Fields field) {
      return this.isFieldSet(field);
   }

   /**
    * Uses the same loop as JssdkItem.read: fields with an unexpected id or wire type are skipped,
    * and STOP (type 0) ends the loop. errorCode must have been read, and then validate requires
    * description and data. Example: a stream carrying only errorCode 0 passes the errorCode check
    * but fails validate on description.
    */
   public void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();

      while(true) {
         TField field = protocol.readFieldBegin();
         if (field.type == 0) {
            protocol.readStructEnd();
            if (this.isErrorCodeSet()) {
               this.validate();
               return;
            } else {
               StringBuilder message = new StringBuilder();
               message.append("Required field 'errorCode' was not found in serialized data! Struct: ");
               message.append(this.toString());
               throw new TProtocolException(message.toString());
            }
         }

         short id = field.id;
         if (id != 1) {
            if (id != 2) {
               if (id != 3) {
                  TProtocolUtil.skip(protocol, field.type);
               } else if (field.type == 12) {
                  // A new item is created each time, so a repeated field 3 replaces rather than
                  // merges. Its read throws if the nested versionCode or downloadUrl is missing,
                  // which aborts this read too.
                  this.data = new JssdkItem();
                  this.data.read(protocol);
               } else {
                  TProtocolUtil.skip(protocol, field.type);
               }
            } else if (field.type == 11) {
               this.description = protocol.readString();
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
         } else if (field.type == 8) {
            this.errorCode = protocol.readI32();
            this.setErrorCodeSet(true);
         } else {
            TProtocolUtil.skip(protocol, field.type);
         }

         protocol.readFieldEnd();
      }
   }

   /**
    * Stores the caller's item itself, so later changes to that item show through this result.
    */
   public JssdkResult setData(JssdkItem data) {
      this.data = data;
      return this;
   }

   public JssdkResult setDescription(String description) {
      this.description = description;
      return this;
   }

   /**
    * Also sets the bit that isErrorCodeSet, compareResult and read's final check rely on.
    */
   public JssdkResult setErrorCode(int errorCode) {
      this.errorCode = errorCode;
      this.setErrorCodeSet(true);
      return this;
   }

   public void setErrorCodeSet(boolean isSet) {
      this.__isset_bit_vector.set(0, isSet);
   }

   /**
    * Null routes to the matching clear method; other values are cast, so a wrong type throws
    * ClassCastException.
    */
   public void setFieldValue(JssdkResult._Fields field, Object value) {
      switch(field) {
      case ERROR_CODE:
         if (value == null) {
            this.clearErrorCode();
         } else {
            this.setErrorCode((Integer)value);
         }
         break;
      case DESCRIPTION:
         if (value == null) {
            this.clearDescription();
         } else {
            this.setDescription((String)value);
         }
         break;
      case DATA:
         if (value == null) {
            this.clearData();
         } else {
            this.setData((JssdkItem)value);
         }
      }

   }

   /**
    * errorCode is always printed, set or not, and the nested item is printed through
    * JssdkItem.toString.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("JssdkResult(");
      builder.append("errorCode:");
      builder.append(this.errorCode);
      builder.append(", ");
      builder.append("description:");
      if (this.description == null) {
         builder.append("null");
      } else {
         builder.append(this.description);
      }

      builder.append(", ");
      builder.append("data:");
      if (this.data == null) {
         builder.append("null");
      } else {
         builder.append(this.data);
      }

      builder.append(")");
      return builder.toString();
   }

   /**
    * Checks only description and data. errorCode presence is enforced only in read, and the nested
    * item is validated by its own write, not here.
    */
   public void validate() throws TException {
      if (this.description == null) {
         StringBuilder message = new StringBuilder();
         message.append("Required field 'description' was not present! Struct: ");
         message.append(this.toString());
         throw new TProtocolException(message.toString());
      } else if (this.data == null) {
         StringBuilder message = new StringBuilder();
         message.append("Required field 'data' was not present! Struct: ");
         message.append(this.toString());
         throw new TProtocolException(message.toString());
      }
   }

   /**
    * Outer validation runs before any bytes are written. The nested item, however, is validated
    * inside data.write, after errorCode and description have already been emitted, so an invalid
    * item fails partway through the output.
    */
   public void write(TProtocol protocol) throws TException {
      this.validate();
      protocol.writeStructBegin(STRUCT_DESC);
      protocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
      protocol.writeI32(this.errorCode);
      protocol.writeFieldEnd();
      if (this.description != null) {
         protocol.writeFieldBegin(DESCRIPTION_FIELD_DESC);
         protocol.writeString(this.description);
         protocol.writeFieldEnd();
      }

      if (this.data != null) {
         protocol.writeFieldBegin(DATA_FIELD_DESC);
         this.data.write(protocol);
         protocol.writeFieldEnd();
      }

      // STOP marker that ends the loop in read.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   /**
    * Binds each field to its wire id and name for findByThriftId.
    */
   public static enum _Fields implements TFieldIdEnum {
      ERROR_CODE((short)1, "errorCode"),
      DESCRIPTION((short)2, "description"),
      DATA((short)3, "data");

      private static final Map<String, JssdkResult._Fields> byName;
      private final String _fieldName;
      private final short _thriftId;

      static {
         byName = new HashMap();
         Iterator iterator = EnumSet.allOf(JssdkResult._Fields.class).iterator();

         while(iterator.hasNext()) {
            JssdkResult._Fields field = (JssdkResult._Fields)iterator.next();
            byName.put(field.getFieldName(), field);
         }

      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      /**
       * Returns null for any id other than 1 to 3, e.g. 4.
       */
      public static JssdkResult._Fields findByThriftId(int fieldId) {
         JssdkResult._Fields result;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  result = null;
               } else {
                  result = DATA;
               }
            } else {
               result = DESCRIPTION;
            }
         } else {
            result = ERROR_CODE;
         }

         return result;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      public short getThriftFieldId() {
         return this._thriftId;
      }
   }
}
