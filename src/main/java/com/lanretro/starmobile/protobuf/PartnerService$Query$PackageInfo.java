/*
 * Holds one protocol buffer record describing an app package: fileSha2 bytes, a package name,
 * repeated signer keys and signer key hashes, a required unsigned cookie, and market name, market
 * URL and version text. The stream constructor turns wire tags into fields and keeps any it does
 * not recognise; writeTo and getSerializedSize emit the same fields in field-number order,
 * followed by those unknown ones. Presence of each singular field is a bit in bitField0_, read by
 * the has methods, writeTo and getSerializedSize alike. Text fields hold a String or a ByteString
 * and the getters convert between them lazily. Instances come from the Builder, the static parse
 * methods or the shared default instance.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PartnerService$Query$PackageInfo extends GeneratedMessage
  implements PartnerService$Query$PackageInfoOrBuilder
{
  /**
   * Shared parser that every static parseFrom and parseDelimitedFrom method delegates to.
   */
  public static Parser<PartnerService$Query$PackageInfo> PARSER = new PartnerService$Query$PackageInfo$1();
  /**
   * Built with the constructor that sets no field values; the static block below fills in the
   * defaults.
   */
  private static final PartnerService$Query$PackageInfo defaultInstance = new PartnerService$Query$PackageInfo(true);
  private static final long serialVersionUID = 0L;
  public static final int FILE_SHA2_FIELD_NUMBER = 1;
  public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
  public static final int SIGNER_KEYS_FIELD_NUMBER = 3;
  public static final int COOKIE_FIELD_NUMBER = 4;
  public static final int MARKET_NAME_FIELD_NUMBER = 5;
  public static final int MARKET_URL_FIELD_NUMBER = 6;
  public static final int VERSION_NAME_FIELD_NUMBER = 7;
  public static final int SIGNER_KEYS_SHA2_FIELD_NUMBER = 8;
  private final UnknownFieldSet unknownFields;
  /**
   * Presence bits for singular fields: 1 fileSha2, 2 packageName, 4 cookie, 8 marketName, 16
   * marketUrl, 32 versionName; the repeated fields have no bit and are judged by list size.
   */
  int bitField0_;
  ByteString fileSha2_;
  /**
   * Holds either a String or its UTF-8 ByteString, whichever form a getter last cached; the same
   * holds for the other Object text fields.
   */
  Object packageName_;
  /**
   * Collections.emptyList() until parsing adds an element, then an unmodifiable wrapper around the
   * parsed list.
   */
  List<ByteString> signerKeys_;
  int cookie_;
  Object marketName_;
  Object marketUrl_;
  Object versionName_;
  List<ByteString> signerKeysSha2_;
  /**
   * -1 means not yet computed; the cache assumes field bytes do not change after construction.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Tri-state cache: -1 unknown, 0 cookie missing, 1 valid.
   */
  private byte memoizedIsInitialized = -1;

  static {
    // Runs after defaultInstance exists; without it the default's fields stay null and calls such
    // as getSignerKeysCount would throw NullPointerException.
    defaultInstance.initFields();
  }

  /**
   * Takes only the unknown fields from the builder; this constructor assigns no field values
   * itself.
   */
  PartnerService$Query$PackageInfo(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * The boolean only picks this overload; field values are left unset so the static block can
   * initialise the default instance.
   */
  private PartnerService$Query$PackageInfo(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static PartnerService$Query$PackageInfo getDefaultInstance() {
    return defaultInstance;
  }

  public final PartnerService$Query$PackageInfo getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  /**
   * Reads tags until end of input or an end-group tag; a singular field seen twice keeps its last
   * value, while repeated fields collect every occurrence.
   */
  PartnerService$Query$PackageInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Sets defaults first so fields absent from the input read as empty text, empty bytes, zero or
    // empty lists.
    initFields();
    // Local bits (4 for signerKeys, 128 for signerKeysSha2) record which lists were replaced with
    // a fresh ArrayList, so the finally block wraps only those.
    int mutableBitField0 = 0;
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag)
        {
        // A tag of 0 means the input is exhausted.
        case 0:
          done = true;
          break;
        default:
          // Unrecognised tags are saved in unknownFieldsBuilder so writeTo can emit them again; a
          // false return ends parsing.
          if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
            break;
          done = true;

          break;
        // Tag is field number shifted left by three, plus wire type: field 1 with length-delimited
        // type 2 gives 1*8+2 = 10.
        case 10:
          this.bitField0_ |= 1;
          this.fileSha2_ = input.readBytes();
          break;
        case 18:
          this.bitField0_ |= 2;
          this.packageName_ = input.readBytes();
          break;
        case 26:
          // The first key swaps the shared immutable empty list for a mutable one; later keys
          // append to it.
          if ((mutableBitField0 & 0x4) != 4) {
            this.signerKeys_ = new ArrayList();
            mutableBitField0 |= 4;
          }
          this.signerKeys_.add(input.readBytes());
          break;
        // Field 4 with varint type 0 gives 4*8+0 = 32.
        case 32:
          this.bitField0_ |= 4;
          this.cookie_ = input.readUInt32();
          break;
        case 42:
          this.bitField0_ |= 8;
          this.marketName_ = input.readBytes();
          break;
        case 50:
          this.bitField0_ |= 16;
          this.marketUrl_ = input.readBytes();
          break;
        case 58:
          this.bitField0_ |= 32;
          this.versionName_ = input.readBytes();
          break;
        case 66:
          if ((mutableBitField0 & 0x80) != 128) {
            this.signerKeysSha2_ = new ArrayList();
            mutableBitField0 |= 128;
          }
          this.signerKeysSha2_.add(input.readBytes());
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message so callers can inspect what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage())
        .setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure, so even the partial message carried by an exception exposes
      // read-only lists.
      if ((mutableBitField0 & 0x4) == 4) {
        this.signerKeys_ = Collections.unmodifiableList(this.signerKeys_);
      }
      if ((mutableBitField0 & 0x80) == 128)
        this.signerKeysSha2_ = Collections.unmodifiableList(this.signerKeysSha2_);
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return PartnerService.internal_static_partnerservice_Query_PackageInfo_descriptor;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return PartnerService.internal_static_partnerservice_Query_PackageInfo_fieldAccessorTable
      .ensureFieldAccessorsInitialized(PartnerService$Query$PackageInfo.class, PartnerService$Query$PackageInfo$Builder.class);
  }

  public final Parser<PartnerService$Query$PackageInfo> getParserForType()
  {
    return PARSER; } 
  /**
   * Each has method tests that field's bit in bitField0_; a field set to its default value still
   * reports true if it appeared on the wire.
   */
  public final boolean hasFileSha2() { return (this.bitField0_ & 0x1) == 1; } 
  public final ByteString getFileSha2() {
    return this.fileSha2_; } 
  public final boolean hasPackageName() {
    return (this.bitField0_ & 0x2) == 2; } 
  /**
   * Decodes the bytes on each call, but caches the String only when they are valid UTF-8, so
   * invalid bytes are kept for exact re-serialisation.
   */
  public final String getPackageName() { Object ref = this.packageName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.packageName_ = s;
    return s; } 
  /**
   * Encodes a cached String once and stores the ByteString back, so later size and write calls
   * reuse it.
   */
  public final ByteString getPackageNameBytes() {
    Object ref = this.packageName_;
    if ((ref instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.packageName_ = bytes;
      return bytes;
    }
    return (ByteString)ref; } 
  /**
   * Returns the stored list itself; after parsing it is unmodifiable.
   */
  public final List<ByteString> getSignerKeysList() {
    return this.signerKeys_; } 
  public final int getSignerKeysCount() {
    return this.signerKeys_.size(); } 
  public final ByteString getSignerKeys(int index) {
    return this.signerKeys_.get(index); } 
  public final boolean hasCookie() {
    return (this.bitField0_ & 0x4) == 4; } 
  /**
   * Returns 0 when the field is absent. The unsigned value sits in a signed int, so 4000000000 on
   * the wire reads as -294967296.
   */
  public final int getCookie() {
    return this.cookie_; } 
  public final boolean hasMarketName() {
    return (this.bitField0_ & 0x8) == 8; } 
  public final String getMarketName() { Object ref = this.marketName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.marketName_ = s;
    return s; } 
  public final ByteString getMarketNameBytes() {
    Object ref = this.marketName_;
    if ((ref instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.marketName_ = bytes;
      return bytes;
    }
    return (ByteString)ref; } 
  public final boolean hasMarketUrl() {
    return (this.bitField0_ & 0x10) == 16; } 
  public final String getMarketUrl() { Object ref = this.marketUrl_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.marketUrl_ = s;
    return s; } 
  public final ByteString getMarketUrlBytes() {
    Object ref = this.marketUrl_;
    if ((ref instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.marketUrl_ = bytes;
      return bytes;
    }
    return (ByteString)ref; } 
  public final boolean hasVersionName() {
    return (this.bitField0_ & 0x20) == 32; } 
  public final String getVersionName() { Object ref = this.versionName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bytes = (ByteString)ref;
    String s = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.versionName_ = s;
    return s; } 
  public final ByteString getVersionNameBytes() {
    Object ref = this.versionName_;
    if ((ref instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.versionName_ = bytes;
      return bytes;
    }
    return (ByteString)ref; } 
  public final List<ByteString> getSignerKeysSha2List() {
    return this.signerKeysSha2_; } 
  public final int getSignerKeysSha2Count() {
    return this.signerKeysSha2_.size(); } 
  public final ByteString getSignerKeysSha2(int index) {
    return this.signerKeysSha2_.get(index);
  }

  /**
   * Default values shared by the default instance and the start of parsing.
   */
  private void initFields() {
    this.fileSha2_ = ByteString.EMPTY;
    this.packageName_ = "";
    this.signerKeys_ = Collections.emptyList();
    this.cookie_ = 0;
    this.marketName_ = "";
    this.marketUrl_ = "";
    this.versionName_ = "";
    this.signerKeysSha2_ = Collections.emptyList();
  }

  /**
   * A message is valid only when cookie is present; the result is cached in memoizedIsInitialized.
   */
  public final boolean isInitialized() {
    int isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;
    if (!hasCookie()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true; } 
  /**
   * Emits fields in ascending field-number order; singular fields are skipped when their presence
   * bit is clear.
   */
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Called so the total size is computed and cached before writing; the returned value is not
    // used here.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1)
      output.writeBytes(1, this.fileSha2_);
    if ((this.bitField0_ & 0x2) == 2)
      output.writeBytes(2, getPackageNameBytes());
    for (int i = 0; i < this.signerKeys_.size(); i++) {
      output.writeBytes(3, this.signerKeys_.get(i));
    }
    if ((this.bitField0_ & 0x4) == 4)
      output.writeUInt32(4, this.cookie_);
    if ((this.bitField0_ & 0x8) == 8)
      output.writeBytes(5, getMarketNameBytes());
    if ((this.bitField0_ & 0x10) == 16)
      output.writeBytes(6, getMarketUrlBytes());
    if ((this.bitField0_ & 0x20) == 32)
      output.writeBytes(7, getVersionNameBytes());
    for (int i = 0; i < this.signerKeysSha2_.size(); i++) {
      output.writeBytes(8, this.signerKeysSha2_.get(i));
    }
    // Re-emits unrecognised fields kept from parsing, after the known ones.
    getUnknownFields().writeTo(output);
  }

  /**
   * Sums tag, length and payload bytes of each present field plus the unknown fields, and caches
   * the total.
   */
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, this.fileSha2_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getPackageNameBytes());
    }
    int dataSize = 0;
    for (int i = 0; i < this.signerKeys_.size(); i++) {
      dataSize += CodedOutputStream.computeBytesSizeNoTag(this.signerKeys_.get(i));
    }
    // Tags for fields 3 and 8 fit in one byte, hence 1 per element. Two 32-byte keys: each is 1
    // length byte + 32 = 33, so 66 plus 2 tag bytes adds 68.
    size = size + dataSize + 1 * getSignerKeysList().size();
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeUInt32Size(4, this.cookie_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeBytesSize(5, getMarketNameBytes());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeBytesSize(6, getMarketUrlBytes());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeBytesSize(7, getVersionNameBytes());
    }
    int sha2DataSize = 0;
    for (int i = 0; i < this.signerKeysSha2_.size(); i++) {
      sha2DataSize += CodedOutputStream.computeBytesSizeNoTag(this.signerKeysSha2_.get(i));
    }
    size = size + sha2DataSize + 1 * getSignerKeysSha2List().size() + 
      getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size; } 
  /**
   * Hands Java serialisation to GeneratedMessage's replacement object, which carries the protobuf
   * bytes.
   */
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static PartnerService$Query$PackageInfo parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  public static PartnerService$Query$PackageInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PartnerService$Query$PackageInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PartnerService$Query$PackageInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PartnerService$Query$PackageInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static PartnerService$Query$PackageInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream.
   */
  public static PartnerService$Query$PackageInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static PartnerService$Query$PackageInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static PartnerService$Query$PackageInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }

  public static PartnerService$Query$PackageInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static PartnerService$Query$PackageInfo$Builder newBuilder() {
    return PartnerService$Query$PackageInfo$Builder.create();
  }
  public final PartnerService$Query$PackageInfo$Builder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Starts an empty builder and copies every present field of the prototype into it.
   */
  public static PartnerService$Query$PackageInfo$Builder newBuilder(PartnerService$Query$PackageInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final PartnerService$Query$PackageInfo$Builder toBuilder() {
    return newBuilder(this);
  }

  /**
   * The builder reports changes to the given parent, for use when this message is nested inside
   * another builder.
   */
  protected final PartnerService$Query$PackageInfo$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    PartnerService$Query$PackageInfo$Builder builder = new PartnerService$Query$PackageInfo$Builder(parent);
    return builder;
  }
}
