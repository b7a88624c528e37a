/*
 * Models a Thrift struct with four fields: state (field 1, an enum sent as i32), versionCode (2,
 * i32), downloadUrl (3, string) and an optional size (4, i64). Presence of the two primitives is
 * tracked in a BitSet, while state and downloadUrl count as present when non-null. read parses
 * fields by id and wire type, then requires versionCode and calls validate, which requires state
 * and downloadUrl. write validates before emitting anything. compareItem, isSameAs and toString
 * walk the fields in id order.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class JssdkItem implements Serializable, Cloneable, TBase<JssdkItem, JssdkItem._Fields> {
   private static final TField DOWNLOAD_URL_FIELD_DESC;
   private static final TField SIZE_FIELD_DESC;
   private static final TStruct STRUCT_DESC;
   private static final TField STATE_FIELD_DESC;
   private static final TField VERSION_CODE_FIELD_DESC;
   /**
    * Field requirement and type metadata, registered with FieldMetaData in the static block so
    * Thrift's reflective helpers can look this class up.
    */
   public static final Map<JssdkItem._Fields, FieldMetaData> metaDataMap;
   public String downloadUrl;
   // Bit 0 tracks whether versionCode was set, bit 1 whether size was set.
   private BitSet issetBits;
   public JssdkState state;
   public long size;
   public int versionCode;

   static {
      STRUCT_DESC = new TStruct("JssdkItem");
      // The second argument is the Thrift TType (8 I32, 10 I64, 11 STRING) and the third is the
      // wire id that read and findByThriftId switch on; state travels as its i32 value.
      STATE_FIELD_DESC = new TField("state", (byte)8, (short)1);
      VERSION_CODE_FIELD_DESC = new TField("versionCode", (byte)8, (short)2);
      DOWNLOAD_URL_FIELD_DESC = new TField("downloadUrl", (byte)11, (short)3);
      SIZE_FIELD_DESC = new TField("size", (byte)10, (short)4);
      EnumMap map = new EnumMap(JssdkItem._Fields.class);
      // Requirement byte 1 is REQUIRED and 2 is OPTIONAL, so size is the only field allowed to be
      // absent; 16 is TType.ENUM.
      map.put(JssdkItem._Fields.STATE, new FieldMetaData("state", (byte)1, new EnumMetaData((byte)16, JssdkState.class)));
      map.put(JssdkItem._Fields.VERSION_CODE, new FieldMetaData("versionCode", (byte)1, new FieldValueMetaData((byte)8)));
      map.put(JssdkItem._Fields.DOWNLOAD_URL, new FieldMetaData("downloadUrl", (byte)1, new FieldValueMetaData((byte)11)));
      map.put(JssdkItem._Fields.SIZE, new FieldMetaData("size", (byte)2, new FieldValueMetaData((byte)10)));
      metaDataMap = Collections.unmodifiableMap(map);
      FieldMetaData.addStructMetaDataMap(JssdkItem.class, metaDataMap);
   }

   /**
    * New items start with state OK and both isset bits clear, so versionCode and size read as 0
    * yet count as unset until a setter or read marks them.
    */
   public JssdkItem() {
      this.issetBits = new BitSet(2);
      this.state = JssdkState.OK;
   }

   /**
    * Copies the isset bits first so primitive presence carries over; the remaining fields are
    * copied by assignment, which is all deepCopy does.
    */
   public JssdkItem(JssdkItem other) {
      this.issetBits = new BitSet(2);
      this.issetBits.clear();
      this.issetBits.or(other.issetBits);
      if (other.hasState()) {
         this.state = other.state;
      }

      this.versionCode = other.versionCode;
      if (other.hasDownloadUrl()) {
         this.downloadUrl = other.downloadUrl;
      }

      this.size = other.size;
   }

   public int compareTo(JssdkItem other) {
      return this.compareItem(other);
   }

   /**
    * Compares fields in id order. For each field, an unset side sorts before a set one (Boolean
    * false before true), and values are compared only when both sides are set. Example: items that
    * are equal except that only the second has size set give -1.
    */
   public int compareItem(JssdkItem other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      }

      int result = Boolean.valueOf(this.hasState()).compareTo(Boolean.valueOf(other.hasState()));
      if (result != 0) {
         return result;
      }

      if (this.hasState()) {
         result = TBaseHelper.compareTo(this.state, other.state);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isVersionCodeSet()).compareTo(Boolean.valueOf(other.isVersionCodeSet()));
      if (result != 0) {
         return result;
      }

      if (this.isVersionCodeSet()) {
         result = TBaseHelper.compareTo(this.versionCode, other.versionCode);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.hasDownloadUrl()).compareTo(Boolean.valueOf(other.hasDownloadUrl()));
      if (result != 0) {
         return result;
      }

      if (this.hasDownloadUrl()) {
         result = TBaseHelper.compareTo(this.downloadUrl, other.downloadUrl);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSizeSet()).compareTo(Boolean.valueOf(other.isSizeSet()));
      if (result != 0) {
         return result;
      }

      if (this.isSizeSet()) {
         result = TBaseHelper.compareTo(this.size, other.size);
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   public JssdkItem deepCopy() {
      return new JssdkItem(this);
   }

   /**
    * Restores the constructor defaults: state goes back to OK rather than null, unlike clearState,
    * and both isset bits are cleared along with the values.
    */
   public void clear() {
      this.state = JssdkState.OK;
      this.setVersionCodeSet(false);
      this.versionCode = 0;
      this.downloadUrl = null;
      this.setSizeSet(false);
      this.size = 0L;
   }

   /**
    * A null state makes hasState false and makes validate, and therefore write, throw.
    */
   public void clearState() {
      this.state = null;
   }

   /**
    * Clears only the isset bit; the stored number stays and is still compared by isSameAs, printed
    * by toString and written by write.
    */
   public void clearVersionCode() {
      this.issetBits.clear(0);
   }

   public void clearDownloadUrl() {
      this.downloadUrl = null;
   }

   /**
    * Clears only the isset bit; the old value remains but is no longer written, printed or
    * compared.
    */
   public void clearSize() {
      this.issetBits.clear(1);
   }

   public boolean equals(Object other) {
      return other == null ? false : (other instanceof JssdkItem ? this.isSameAs((JssdkItem)other) : false);
   }

   /**
    * Returns null for ids outside 1 to 4.
    */
   public JssdkItem._Fields findField(int fieldId) {
      return JssdkItem._Fields.findByThriftId(fieldId);
   }

   public JssdkItem._Fields fieldForId(int fieldId) {
      return this.findField(fieldId);
   }

   public String getDownloadUrl() {
      return this.downloadUrl;
   }

   /**
    * Primitive fields are returned boxed.
    */
   public Object getFieldValue(JssdkItem._Fields field) {
      switch(field) {
      case STATE:
         return this.getState();
      case VERSION_CODE:
         return new Integer(this.getVersionCode());
      case DOWNLOAD_URL:
         return this.getDownloadUrl();
      case SIZE:
         return new Long(this.getSize());
      default:
         throw new IllegalStateException();
      }
   }

   public long getSize() {
      return this.size;
   }

   public JssdkState getState() {
      return this.state;
   }

   public int getVersionCode() {
      return this.versionCode;
   }

   public int hashCode() {
      return 0;
   }

   public boolean hasDownloadUrl() {
      boolean result;
      if (this.downloadUrl != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasState() {
      boolean result;
      if (this.state != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Object fields count as set when non-null, primitives when their isset bit is on; a null field
    * throws IllegalArgumentException.
    */
   public boolean isFieldSet(JssdkItem._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case STATE:
            return this.hasState();
         case VERSION_CODE:
            return this.isVersionCodeSet();
         case DOWNLOAD_URL:
            return this.hasDownloadUrl();
         case SIZE:
            return this.isSizeSet();
         default:
            throw new IllegalStateException();
         }
      }
   }

   /**
    * Unlike compareItem, this compares versionCode by value whether or not its bit is set. Size
    * matters only when at least one side has it set, and then both sides must have it with the
    * same value. Example: two items that differ only in unset sizes 5 and 9 still count as the
    * same.
    */
   public boolean isSameAs(JssdkItem other) {
      if (other == null) {
         return false;
      } else {
         boolean thisPresent = this.hasState();
         boolean thatPresent = other.hasState();
         if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.state.equals(other.state)) {
            if (this.versionCode != other.versionCode) {
               return false;
            } else {
               thisPresent = this.hasDownloadUrl();
               thatPresent = other.hasDownloadUrl();
               if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.downloadUrl.equals(other.downloadUrl)) {
                  thisPresent = this.isSizeSet();
                  thatPresent = other.isSizeSet();
                  if (thisPresent || thatPresent) {
                     if (!thisPresent || !thatPresent) {
                        return false;
                     }

                     if (this.size != other.size) {
                        return false;
                     }
                  }

                  return true;
               } else {
                  return false;
               }
            }
         } else {
            return false;
         }
      }
   }

   public boolean isSet(JssdkItem._Fields field) {
      return this.isFieldSet(field);
   }

   public boolean isSizeSet() {
      return this.issetBits.get(1);
   }

   public boolean isVersionCodeSet() {
      return this.issetBits.get(0);
   }

   /**
    * Values already in this object are kept unless the stream overwrites them, so a fresh item
    * whose data lacks field 1 keeps state OK and passes validate. A missing versionCode is caught
    * only here, after the STOP marker and before validate checks state and downloadUrl.
    */
   public void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();

      while(true) {
         TField field = protocol.readFieldBegin();
         // Type 0 is TType.STOP, the end of the struct.
         if (field.type == 0) {
            protocol.readStructEnd();
            if (this.isVersionCodeSet()) {
               this.validate();
               return;
            } else {
               StringBuilder message = new StringBuilder();
               message.append("Required field 'versionCode' was not found in serialized data! Struct: ");
               message.append(this.toString());
               throw new TProtocolException(message.toString());
            }
         }

         // Each id is accepted only with its expected wire type; otherwise it is skipped, as are
         // unknown ids. Example: field 2 sent as a string (type 11) is skipped, which leaves
         // versionCode unset and fails the final check.
         short id = field.id;
         if (id != 1) {
            if (id != 2) {
               if (id != 3) {
                  if (id != 4) {
                     TProtocolUtil.skip(protocol, field.type);
                  } else if (field.type == 10) {
                     this.size = protocol.readI64();
                     this.setSizeSet(true);
                  } else {
                     TProtocolUtil.skip(protocol, field.type);
                  }
               } else if (field.type == 11) {
                  this.downloadUrl = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, field.type);
               }
            } else if (field.type == 8) {
               this.versionCode = protocol.readI32();
               this.setVersionCodeSet(true);
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
         } else if (field.type == 8) {
            this.state = JssdkState.findByValue(protocol.readI32());
         } else {
            TProtocolUtil.skip(protocol, field.type);
         }

         // Called after every field, whether kept or skipped, so the protocol stays in step.
         protocol.readFieldEnd();
      }
   }

   /**
    * Passing null has the same effect as clearDownloadUrl.
    */
   public JssdkItem setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
      return this;
   }

   public JssdkItem setSize(long size) {
      this.size = size;
      this.setSizeSet(true);
      return this;
   }

   /**
    * Passing null leaves the item unable to pass validate.
    */
   public JssdkItem setState(JssdkState state) {
      this.state = state;
      return this;
   }

   public JssdkItem setVersionCode(int versionCode) {
      this.versionCode = versionCode;
      this.setVersionCodeSet(true);
      return this;
   }

   /**
    * Null routes to the matching clear method; other values are cast, so a wrong type throws
    * ClassCastException, e.g. an Integer passed for SIZE.
    */
   public void setFieldValue(JssdkItem._Fields field, Object value) {
      switch(field) {
      case STATE:
         if (value == null) {
            this.clearState();
         } else {
            this.setState((JssdkState)value);
         }
         break;
      case VERSION_CODE:
         if (value == null) {
            this.clearVersionCode();
         } else {
            this.setVersionCode((Integer)value);
         }
         break;
      case DOWNLOAD_URL:
         if (value == null) {
            this.clearDownloadUrl();
         } else {
            this.setDownloadUrl((String)value);
         }
         break;
      case SIZE:
         if (value == null) {
            this.clearSize();
         } else {
            this.setSize((Long)value);
         }
      }

   }

   public void setSizeSet(boolean isSet) {
      this.issetBits.set(1, isSet);
   }

   public void setVersionCodeSet(boolean isSet) {
      this.issetBits.set(0, isSet);
   }

   /**
    * versionCode is always printed, set or not, while size appears only when its bit is set; read
    * and validate put this text in their error messages.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("JssdkItem(");
      builder.append("state:");
      if (this.state == null) {
         builder.append("null");
      } else {
         builder.append(this.state);
      }

      builder.append(", ");
      builder.append("versionCode:");
      builder.append(this.versionCode);
      builder.append(", ");
      builder.append("downloadUrl:");
      if (this.downloadUrl == null) {
         builder.append("null");
      } else {
         builder.append(this.downloadUrl);
      }

      if (this.isSizeSet()) {
         builder.append(", ");
         builder.append("size:");
         builder.append(this.size);
      }

      builder.append(")");
      return builder.toString();
   }

   /**
    * Checks only the object-valued required fields. versionCode presence is enforced in read
    * alone, so write accepts an item whose versionCode was never set and emits its stored value,
    * which is 0 for a new item.
    */
   public void validate() throws TException {
      if (this.state == null) {
         StringBuilder message = new StringBuilder();
         message.append("Required field 'state' was not present! Struct: ");
         message.append(this.toString());
         throw new TProtocolException(message.toString());
      } else if (this.downloadUrl == null) {
         StringBuilder message = new StringBuilder();
         message.append("Required field 'downloadUrl' was not present! Struct: ");
         message.append(this.toString());
         throw new TProtocolException(message.toString());
      }
   }

   /**
    * Validation runs before any bytes are written, so a failing item leaves the protocol
    * untouched. After validation, state and downloadUrl are non-null, and size is the one field
    * that may be left out.
    */
   public void write(TProtocol protocol) throws TException {
      this.validate();
      protocol.writeStructBegin(STRUCT_DESC);
      if (this.state != null) {
         protocol.writeFieldBegin(STATE_FIELD_DESC);
         protocol.writeI32(this.state.getValue());
         protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin(VERSION_CODE_FIELD_DESC);
      protocol.writeI32(this.versionCode);
      protocol.writeFieldEnd();
      if (this.downloadUrl != null) {
         protocol.writeFieldBegin(DOWNLOAD_URL_FIELD_DESC);
         protocol.writeString(this.downloadUrl);
         protocol.writeFieldEnd();
      }

      if (this.isSizeSet()) {
         protocol.writeFieldBegin(SIZE_FIELD_DESC);
         protocol.writeI64(this.size);
         protocol.writeFieldEnd();
      }

      // The STOP marker that read's type 0 check ends on.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   /**
    * Binds each field to its wire id and name; findField and fieldForId go through findByThriftId.
    */
   public static enum _Fields implements TFieldIdEnum {
      STATE((short)1, "state"),
      VERSION_CODE((short)2, "versionCode"),
      DOWNLOAD_URL((short)3, "downloadUrl"),
      SIZE((short)4, "size");

      private static final Map<String, JssdkItem._Fields> byName;
      private final String _fieldName;
      private final short _thriftId;

      static {
         byName = new HashMap();
         Iterator iterator = EnumSet.allOf(JssdkItem._Fields.class).iterator();

         while(iterator.hasNext()) {
            JssdkItem._Fields field = (JssdkItem._Fields)iterator.next();
            byName.put(field.getFieldName(), field);
         }

      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      /**
       * Returns null for any id other than 1 to 4, e.g. 5.
       */
      public static JssdkItem._Fields findByThriftId(int fieldId) {
         JssdkItem._Fields result;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     result = null;
                  } else {
                     result = SIZE;
                  }
               } else {
                  result = DOWNLOAD_URL;
               }
            } else {
               result = VERSION_CODE;
            }
         } else {
            result = STATE;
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
