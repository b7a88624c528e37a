/*
 * A flat Thrift struct for one app package: nine numeric fields of type i64 or i32 and ten
 * strings, with ids 1 to 19. write always emits the numeric fields and only the non-null strings,
 * in id order. read accepts fields in any order and skips unknown ids and fields whose type does
 * not match. The Field enum ties each id and name to the generic accessors. Comparison, equality,
 * hashing and toString walk the same nineteen fields in id order. A numeric field cannot be null,
 * so a value of 0 cannot be told apart from one that was never sent.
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
 * Server record of one app package. subpackageInfos is the JSON text of its subpackages.
 */
public class AppRecord implements Serializable, Cloneable, TBase<AppRecord, AppRecord.Field> {
    /**
     * Passed to writeStructBegin. Each TField constant below carries the name, wire type and id of
     * one field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AppRecord");
    /**
     * Type 10 is Thrift's i64. Id 1 must equal the case that read matches for appId.
     */
    private static final TField APP_ID_FIELD = new TField("appId", (byte) 10, (short) 1);
    /**
     * Type 11 is Thrift's string type; all ten String fields use it.
     */
    private static final TField PACKAGE_NAME_FIELD = new TField("packageName", (byte) 11, (short) 2);
    /**
     * Type 8 is Thrift's i32, used by all six int fields. The three long fields use type 10.
     */
    private static final TField VERSION_CODE_FIELD = new TField("versionCode", (byte) 8, (short) 3);
    private static final TField APP_NAME_FIELD = new TField("appName", (byte) 11, (short) 4);
    private static final TField APP_VERSION_NAME_FIELD = new TField("appVersionName", (byte) 11, (short) 5);
    private static final TField ICON_URL_FIELD = new TField("iconUrl", (byte) 11, (short) 6);
    private static final TField DESCRIPTION_FIELD = new TField("description", (byte) 11, (short) 7);
    private static final TField DOWNLOAD_URL_FIELD = new TField("downloadUrl", (byte) 11, (short) 8);
    private static final TField SIZE_FIELD = new TField("size", (byte) 10, (short) 9);
    private static final TField CACHE_EXPIRED_DURATION_FIELD = new TField("cacheExpiredDuration", (byte) 10, (short) 10);
    private static final TField SDK_VERSION_CODE_FIELD = new TField("sdkVersionCode", (byte) 8, (short) 11);
    private static final TField SUBPACKAGE_INFOS_FIELD = new TField("subpackageInfos", (byte) 11, (short) 12);
    private static final TField TYPE_FIELD = new TField("type", (byte) 8, (short) 13);
    private static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 8, (short) 14);
    private static final TField H5_URL_FIELD = new TField("h5Url", (byte) 11, (short) 15);
    private static final TField SCREEN_DIRECTION_FIELD = new TField("screenDirection", (byte) 8, (short) 16);
    private static final TField PLAY_MODEL_FIELD = new TField("playModel", (byte) 11, (short) 17);
    private static final TField GAME_ID_FIELD = new TField("gameId", (byte) 11, (short) 18);
    private static final TField INCOME_MODEL_FIELD = new TField("incomeModel", (byte) 8, (short) 19);

    /**
     * Numeric fields start at 0 and always count as set. String fields start null, and null is
     * what marks them absent.
     */
    public long appId;
    public String packageName;
    public int versionCode;
    public String appName;
    public String appVersionName;
    public String iconUrl;
    public String description;
    public String downloadUrl;
    public long size;
    public long cacheExpiredDuration;
    public int sdkVersionCode;
    public String subpackageInfos;
    public int type;
    public int publisher;
    public String h5Url;
    public int screenDirection;
    public String playModel;
    public String gameId;
    public int incomeModel;

    public AppRecord() {
    }

    /**
     * Deep copy: nested structs and maps are copied, not shared.
     */
    public AppRecord(AppRecord other) {
        this.appId = other.appId;
        this.packageName = other.packageName;
        this.versionCode = other.versionCode;
        this.appName = other.appName;
        this.appVersionName = other.appVersionName;
        this.iconUrl = other.iconUrl;
        this.description = other.description;
        this.downloadUrl = other.downloadUrl;
        this.size = other.size;
        this.cacheExpiredDuration = other.cacheExpiredDuration;
        this.sdkVersionCode = other.sdkVersionCode;
        this.subpackageInfos = other.subpackageInfos;
        this.type = other.type;
        this.publisher = other.publisher;
        this.h5Url = other.h5Url;
        this.screenDirection = other.screenDirection;
        this.playModel = other.playModel;
        this.gameId = other.gameId;
        this.incomeModel = other.incomeModel;
    }

    @Override
    public AppRecord deepCopy() {
        return new AppRecord(this);
    }

    @Override
    public void clear() {
        this.appId = 0L;
        this.packageName = null;
        this.versionCode = 0;
        this.appName = null;
        this.appVersionName = null;
        this.iconUrl = null;
        this.description = null;
        this.downloadUrl = null;
        this.size = 0L;
        this.cacheExpiredDuration = 0L;
        this.sdkVersionCode = 0;
        this.subpackageInfos = null;
        this.type = 0;
        this.publisher = 0;
        this.h5Url = null;
        this.screenDirection = 0;
        this.playModel = null;
        this.gameId = null;
        this.incomeModel = 0;
    }

    public long getAppId() {
        return this.appId;
    }

    /**
     * The getters return the public fields as they stand. A null from a String getter means the
     * field was absent from the input, cleared, or never assigned.
     */
    public String getPackageName() {
        return this.packageName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public long getSize() {
        return this.size;
    }

    public long getCacheExpiredDuration() {
        return this.cacheExpiredDuration;
    }

    public int getSdkVersionCode() {
        return this.sdkVersionCode;
    }

    public String getSubpackageInfos() {
        return this.subpackageInfos;
    }

    public int getType() {
        return this.type;
    }

    public int getPublisher() {
        return this.publisher;
    }

    public String getH5Url() {
        return this.h5Url;
    }

    public int getScreenDirection() {
        return this.screenDirection;
    }

    public String getPlayModel() {
        return this.playModel;
    }

    public String getGameId() {
        return this.gameId;
    }

    public int getIncomeModel() {
        return this.incomeModel;
    }

    @Override
    public Field fieldForId(int fieldId) {
        // Returns null for ids outside 1 to 19, and the accessors below throw on a null field.
        return Field.findByThriftId(fieldId);
    }

    /**
     * Primitive fields always count as set; the others when they are non-null.
     */
    @Override
    public boolean isSet(Field field) {
        switch (field) {
            case APP_ID:
                return true;
            case PACKAGE_NAME:
                return this.packageName != null;
            case VERSION_CODE:
                return true;
            case APP_NAME:
                return this.appName != null;
            case APP_VERSION_NAME:
                return this.appVersionName != null;
            case ICON_URL:
                return this.iconUrl != null;
            case DESCRIPTION:
                return this.description != null;
            case DOWNLOAD_URL:
                return this.downloadUrl != null;
            case SIZE:
                return true;
            case CACHE_EXPIRED_DURATION:
                return true;
            case SDK_VERSION_CODE:
                return true;
            case SUBPACKAGE_INFOS:
                return this.subpackageInfos != null;
            case TYPE:
                return true;
            case PUBLISHER:
                return true;
            case H5_URL:
                return this.h5Url != null;
            case SCREEN_DIRECTION:
                return true;
            case PLAY_MODEL:
                return this.playModel != null;
            case GAME_ID:
                return this.gameId != null;
            case INCOME_MODEL:
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field field) {
        switch (field) {
            case APP_ID:
                return this.appId;
            case PACKAGE_NAME:
                return this.packageName;
            case VERSION_CODE:
                return this.versionCode;
            case APP_NAME:
                return this.appName;
            case APP_VERSION_NAME:
                return this.appVersionName;
            case ICON_URL:
                return this.iconUrl;
            case DESCRIPTION:
                return this.description;
            case DOWNLOAD_URL:
                return this.downloadUrl;
            case SIZE:
                return this.size;
            case CACHE_EXPIRED_DURATION:
                return this.cacheExpiredDuration;
            case SDK_VERSION_CODE:
                return this.sdkVersionCode;
            case SUBPACKAGE_INFOS:
                return this.subpackageInfos;
            case TYPE:
                return this.type;
            case PUBLISHER:
                return this.publisher;
            case H5_URL:
                return this.h5Url;
            case SCREEN_DIRECTION:
                return this.screenDirection;
            case PLAY_MODEL:
                return this.playModel;
            case GAME_ID:
                return this.gameId;
            case INCOME_MODEL:
                return this.incomeModel;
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
        // The boxed type must match the field exactly. setFieldValue(Field.APP_ID, 5) autoboxes an
        // Integer and throws ClassCastException, while 5L works. A Long for an int field such as
        // VERSION_CODE also throws.
        switch (field) {
            case APP_ID:
                this.appId = value == null ? 0L : (Long) value;
                break;
            case PACKAGE_NAME:
                this.packageName = (String) value;
                break;
            case VERSION_CODE:
                this.versionCode = value == null ? 0 : (Integer) value;
                break;
            case APP_NAME:
                this.appName = (String) value;
                break;
            case APP_VERSION_NAME:
                this.appVersionName = (String) value;
                break;
            case ICON_URL:
                this.iconUrl = (String) value;
                break;
            case DESCRIPTION:
                this.description = (String) value;
                break;
            case DOWNLOAD_URL:
                this.downloadUrl = (String) value;
                break;
            case SIZE:
                this.size = value == null ? 0L : (Long) value;
                break;
            case CACHE_EXPIRED_DURATION:
                this.cacheExpiredDuration = value == null ? 0L : (Long) value;
                break;
            case SDK_VERSION_CODE:
                this.sdkVersionCode = value == null ? 0 : (Integer) value;
                break;
            case SUBPACKAGE_INFOS:
                this.subpackageInfos = (String) value;
                break;
            case TYPE:
                this.type = value == null ? 0 : (Integer) value;
                break;
            case PUBLISHER:
                this.publisher = value == null ? 0 : (Integer) value;
                break;
            case H5_URL:
                this.h5Url = (String) value;
                break;
            case SCREEN_DIRECTION:
                this.screenDirection = value == null ? 0 : (Integer) value;
                break;
            case PLAY_MODEL:
                this.playModel = (String) value;
                break;
            case GAME_ID:
                this.gameId = (String) value;
                break;
            case INCOME_MODEL:
                this.incomeModel = value == null ? 0 : (Integer) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            // Each field header holds a type and an id; the id picks the case and the type guards
            // it.
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A mismatched type, such as appId sent as i32 (type 8), is skipped and leaves
                    // appId unchanged instead of failing the read.
                    if (field.type == 10) {
                        this.appId = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.packageName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        this.versionCode = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.appName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.appVersionName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.iconUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.description = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 11) {
                        this.downloadUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    // size and cacheExpiredDuration are i64, like appId. Checking the type first
                    // keeps a value of another type from being read with readI64.
                    if (field.type == 10) {
                        this.size = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 10) {
                        this.cacheExpiredDuration = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == 8) {
                        this.sdkVersionCode = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == 11) {
                        // subpackageInfos is kept as the raw string; nothing here parses it.
                        this.subpackageInfos = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 8) {
                        // type, publisher, screenDirection and incomeModel are read as plain ints.
                        // No range check is applied, so any int value is kept.
                        this.type = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == 8) {
                        this.publisher = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == 11) {
                        this.h5Url = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 16:
                    if (field.type == 8) {
                        this.screenDirection = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 17:
                    if (field.type == 11) {
                        this.playModel = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 18:
                    if (field.type == 11) {
                        this.gameId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 19:
                    if (field.type == 8) {
                        this.incomeModel = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Ids outside 1 to 19 are skipped together with their whole value, nested
                // containers included, so the loop stays aligned on the next field header.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            // Runs for read and skipped fields alike, matching each readFieldBegin.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(APP_ID_FIELD);
        oprot.writeI64(this.appId);
        oprot.writeFieldEnd();
        // A null string is left out rather than written empty. The reader then keeps its own
        // packageName, which is null on a fresh object.
        if (this.packageName != null) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(VERSION_CODE_FIELD);
        oprot.writeI32(this.versionCode);
        oprot.writeFieldEnd();
        if (this.appName != null) {
            oprot.writeFieldBegin(APP_NAME_FIELD);
            oprot.writeString(this.appName);
            oprot.writeFieldEnd();
        }
        if (this.appVersionName != null) {
            oprot.writeFieldBegin(APP_VERSION_NAME_FIELD);
            oprot.writeString(this.appVersionName);
            oprot.writeFieldEnd();
        }
        if (this.iconUrl != null) {
            oprot.writeFieldBegin(ICON_URL_FIELD);
            oprot.writeString(this.iconUrl);
            oprot.writeFieldEnd();
        }
        if (this.description != null) {
            oprot.writeFieldBegin(DESCRIPTION_FIELD);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }
        if (this.downloadUrl != null) {
            oprot.writeFieldBegin(DOWNLOAD_URL_FIELD);
            oprot.writeString(this.downloadUrl);
            oprot.writeFieldEnd();
        }
        // size and cacheExpiredDuration go out as i64 and sdkVersionCode as i32, the types read
        // checks for ids 9, 10 and 11.
        oprot.writeFieldBegin(SIZE_FIELD);
        oprot.writeI64(this.size);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CACHE_EXPIRED_DURATION_FIELD);
        oprot.writeI64(this.cacheExpiredDuration);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SDK_VERSION_CODE_FIELD);
        oprot.writeI32(this.sdkVersionCode);
        oprot.writeFieldEnd();
        if (this.subpackageInfos != null) {
            oprot.writeFieldBegin(SUBPACKAGE_INFOS_FIELD);
            oprot.writeString(this.subpackageInfos);
            oprot.writeFieldEnd();
        }
        // type and publisher are always written, 0 included.
        oprot.writeFieldBegin(TYPE_FIELD);
        oprot.writeI32(this.type);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        oprot.writeI32(this.publisher);
        oprot.writeFieldEnd();
        if (this.h5Url != null) {
            oprot.writeFieldBegin(H5_URL_FIELD);
            oprot.writeString(this.h5Url);
            oprot.writeFieldEnd();
        }
        // screenDirection is written unconditionally like the other ints; its codes are not
        // interpreted here.
        oprot.writeFieldBegin(SCREEN_DIRECTION_FIELD);
        oprot.writeI32(this.screenDirection);
        oprot.writeFieldEnd();
        if (this.playModel != null) {
            oprot.writeFieldBegin(PLAY_MODEL_FIELD);
            oprot.writeString(this.playModel);
            oprot.writeFieldEnd();
        }
        if (this.gameId != null) {
            oprot.writeFieldBegin(GAME_ID_FIELD);
            oprot.writeString(this.gameId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(INCOME_MODEL_FIELD);
        oprot.writeI32(this.incomeModel);
        oprot.writeFieldEnd();
        // The stop field is required: read loops until it sees type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields in id order; unset sorts before set.
     */
    @Override
    public int compareTo(AppRecord other) {
        int lastComparison;
        lastComparison = TBaseHelper.compareTo(this.appId, other.appId);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // false sorts before true, so a record with a null packageName precedes one with any
        // packageName. The strings are compared only when both are set, which keeps null from
        // reaching the string comparison.
        lastComparison = Boolean.valueOf(isSet(Field.PACKAGE_NAME)).compareTo(other.isSet(Field.PACKAGE_NAME));
        if (lastComparison == 0 && isSet(Field.PACKAGE_NAME)) {
            lastComparison = TBaseHelper.compareTo(this.packageName, other.packageName);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // versionCode decides only when appId and packageName tie; a lower version sorts first.
        lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.APP_NAME)).compareTo(other.isSet(Field.APP_NAME));
        if (lastComparison == 0 && isSet(Field.APP_NAME)) {
            lastComparison = TBaseHelper.compareTo(this.appName, other.appName);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.APP_VERSION_NAME)).compareTo(other.isSet(Field.APP_VERSION_NAME));
        if (lastComparison == 0 && isSet(Field.APP_VERSION_NAME)) {
            lastComparison = TBaseHelper.compareTo(this.appVersionName, other.appVersionName);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.ICON_URL)).compareTo(other.isSet(Field.ICON_URL));
        if (lastComparison == 0 && isSet(Field.ICON_URL)) {
            lastComparison = TBaseHelper.compareTo(this.iconUrl, other.iconUrl);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.DESCRIPTION)).compareTo(other.isSet(Field.DESCRIPTION));
        if (lastComparison == 0 && isSet(Field.DESCRIPTION)) {
            lastComparison = TBaseHelper.compareTo(this.description, other.description);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.DOWNLOAD_URL)).compareTo(other.isSet(Field.DOWNLOAD_URL));
        if (lastComparison == 0 && isSet(Field.DOWNLOAD_URL)) {
            lastComparison = TBaseHelper.compareTo(this.downloadUrl, other.downloadUrl);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // size, cacheExpiredDuration and sdkVersionCode use the same plain numeric comparison as
        // appId.
        lastComparison = TBaseHelper.compareTo(this.size, other.size);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.cacheExpiredDuration, other.cacheExpiredDuration);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.sdkVersionCode, other.sdkVersionCode);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.SUBPACKAGE_INFOS)).compareTo(other.isSet(Field.SUBPACKAGE_INFOS));
        if (lastComparison == 0 && isSet(Field.SUBPACKAGE_INFOS)) {
            lastComparison = TBaseHelper.compareTo(this.subpackageInfos, other.subpackageInfos);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.type, other.type);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.publisher, other.publisher);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // h5Url, playModel and gameId follow the same null-first rule. Any difference in an
        // earlier field has already returned, so these only break ties.
        lastComparison = Boolean.valueOf(isSet(Field.H5_URL)).compareTo(other.isSet(Field.H5_URL));
        if (lastComparison == 0 && isSet(Field.H5_URL)) {
            lastComparison = TBaseHelper.compareTo(this.h5Url, other.h5Url);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.screenDirection, other.screenDirection);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.PLAY_MODEL)).compareTo(other.isSet(Field.PLAY_MODEL));
        if (lastComparison == 0 && isSet(Field.PLAY_MODEL)) {
            lastComparison = TBaseHelper.compareTo(this.playModel, other.playModel);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(Field.GAME_ID)).compareTo(other.isSet(Field.GAME_ID));
        if (lastComparison == 0 && isSet(Field.GAME_ID)) {
            lastComparison = TBaseHelper.compareTo(this.gameId, other.gameId);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(this.incomeModel, other.incomeModel);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Zero only when all nineteen fields compare equal. That agrees with equals, since
        // primitives and Strings compare equal exactly when they are equal.
        return 0;
    }

    /**
     * Boxes the fields in id order. equals and hashCode both read this array, so a new field must
     * be added here to take part in equality and hashing.
     */
    private Object[] values() {
        return new Object[] {appId, packageName, versionCode, appName, appVersionName, iconUrl, description, downloadUrl, size, cacheExpiredDuration, sdkVersionCode, subpackageInfos, type, publisher, h5Url, screenDirection, playModel, gameId, incomeModel};
    }

    @Override
    public boolean equals(Object that) {
        // deepEquals compares each slot with equals: boxed numbers by value, Strings by content,
        // two nulls as equal. Any other type, or null, gives false.
        return that instanceof AppRecord && Arrays.deepEquals(values(), ((AppRecord) that).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal records give equal hash codes.
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AppRecord(");
        sb.append("appId:").append(this.appId);
        sb.append(", packageName:").append(this.packageName);
        sb.append(", versionCode:").append(this.versionCode);
        sb.append(", appName:").append(this.appName);
        sb.append(", appVersionName:").append(this.appVersionName);
        sb.append(", iconUrl:").append(this.iconUrl);
        sb.append(", description:").append(this.description);
        sb.append(", downloadUrl:").append(this.downloadUrl);
        sb.append(", size:").append(this.size);
        sb.append(", cacheExpiredDuration:").append(this.cacheExpiredDuration);
        sb.append(", sdkVersionCode:").append(this.sdkVersionCode);
        sb.append(", subpackageInfos:").append(this.subpackageInfos);
        sb.append(", type:").append(this.type);
        sb.append(", publisher:").append(this.publisher);
        sb.append(", h5Url:").append(this.h5Url);
        sb.append(", screenDirection:").append(this.screenDirection);
        sb.append(", playModel:").append(this.playModel);
        sb.append(", gameId:").append(this.gameId);
        sb.append(", incomeModel:").append(this.incomeModel);
        return sb.append(")").toString();
    }

    /**
     * The id and name of each constant must match its TField constant and its case in read.
     * getThriftFieldId and getFieldName hand them to generic Thrift code.
     */
    public enum Field implements TFieldIdEnum {
        APP_ID((short) 1, "appId"),
        PACKAGE_NAME((short) 2, "packageName"),
        VERSION_CODE((short) 3, "versionCode"),
        APP_NAME((short) 4, "appName"),
        APP_VERSION_NAME((short) 5, "appVersionName"),
        ICON_URL((short) 6, "iconUrl"),
        DESCRIPTION((short) 7, "description"),
        DOWNLOAD_URL((short) 8, "downloadUrl"),
        SIZE((short) 9, "size"),
        CACHE_EXPIRED_DURATION((short) 10, "cacheExpiredDuration"),
        SDK_VERSION_CODE((short) 11, "sdkVersionCode"),
        SUBPACKAGE_INFOS((short) 12, "subpackageInfos"),
        TYPE((short) 13, "type"),
        PUBLISHER((short) 14, "publisher"),
        H5_URL((short) 15, "h5Url"),
        SCREEN_DIRECTION((short) 16, "screenDirection"),
        PLAY_MODEL((short) 17, "playModel"),
        GAME_ID((short) 18, "gameId"),
        INCOME_MODEL((short) 19, "incomeModel");

        private final short thriftId;
        private final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Linear scan over the nineteen constants; an unknown id such as 20 gives null.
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
