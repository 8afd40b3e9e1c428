/*
 * Immutable SecurityRating message: a required score enum plus optional app-context and
 * apk-context sub-messages, each with a presence bit in bitField0_. Instances come from three
 * paths: the Builder's buildPartial, which writes the package-private fields directly; the parsing
 * constructor behind PARSER, which reads tags from a CodedInputStream; and the static default
 * instance. isInitialized and getSerializedSize cache their answers on first call, which relies on
 * the fields not changing after construction. writeTo emits the set fields in field-number order,
 * followed by the preserved unknown fields.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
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

/**
 * Security verdict on one package: a required score, and optionally the app's context (when it was
 * first seen and how widespread it is) and the APK's context. Written by protoc 2.5.0 from
 * src/main/proto/partner_service.proto, in the same $ style as the other messages.
 */
public final class PartnerService$SecurityRating extends
    GeneratedMessage
    implements PartnerService$SecurityRatingOrBuilder {
  /**
   * Used by the Builder's buildPartial, which fills bitField0_ and the field members right after
   * this returns.
   */
  PartnerService$SecurityRating(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance: no parsing happens, there are no unknown fields, and the
   * static block calls initFields afterwards to set the defaults.
   */
  private PartnerService$SecurityRating(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Shared instance with no presence bits set; mergeFrom compares against it by identity to skip
   * work.
   */
  private static final PartnerService$SecurityRating defaultInstance;
  public static PartnerService$SecurityRating getDefaultInstance() {
    return defaultInstance;
  }

  public PartnerService$SecurityRating getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private PartnerService$SecurityRating(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // initFields runs first so that any field absent from the input reads as its default rather
    // than null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint (1<<3 | 0), 18 is
        // field 2 length-delimited (2<<3 | 2) and 26 is field 3 (3<<3 | 2). A tag of 0 means the
        // input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any other tag, including a known field sent with an unexpected wire type, is kept in
          // unknownFields. parseUnknownField returns false on an end-group tag, which ends the
          // loop.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // An enum number with no ScoreRating constant is not an error: it goes into the
            // unknown fields under field 1 and the bit stays clear. Such a message then fails
            // isInitialized unless a known score is also read somewhere in the input.
            int rawValue = input.readEnum();
            PartnerService$SecurityRating$ScoreRating value = PartnerService$SecurityRating$ScoreRating.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              score_ = value;
            }
            break;
          }
          case 18: {
            PartnerService$AppContext$Builder subBuilder = null;
            // A repeated occurrence of field 2 is merged into the earlier value rather than
            // replacing it. The old value becomes a builder, the new one is merged in, and the
            // result is built partially so that missing required fields do not fail at this point.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = appContext_.toBuilder();
            }
            appContext_ = input.readMessage(PartnerService$AppContext.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(appContext_);
              appContext_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          // Same merge-on-repeat handling for field 3.
          case 26: {
            PartnerService$ApkContext$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = apkContext_.toBuilder();
            }
            apkContext_ = input.readMessage(PartnerService$ApkContext.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(apkContext_);
              apkContext_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so callers such as the Builder's
      // stream mergeFrom can still keep what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so the parser only ever throws
      // InvalidProtocolBufferException, still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message attached to an
      // exception has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PartnerService.internal_static_partnerservice_SecurityRating_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_SecurityRating_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PartnerService$SecurityRating.class, PartnerService$SecurityRating$Builder.class);
  }

  /**
   * The static parseFrom methods and the Builder's stream mergeFrom all go through this parser.
   * parsePartialFrom skips the required-field check, whereas the inherited parseFrom methods apply
   * it to the result.
   */
  public static Parser<PartnerService$SecurityRating> PARSER =
      new AbstractParser<PartnerService$SecurityRating>() {
    public PartnerService$SecurityRating parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PartnerService$SecurityRating(input, extensionRegistry);
    }
  };

  @Override
  public Parser<PartnerService$SecurityRating> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 is score, 0x2 app context and 0x4 apk context. The bits are set by the parsing
   * constructor or copied whole from the Builder.
   */
  int bitField0_;
  // required .partnerservice.SecurityRating.ScoreRating score = 1;
  public static final int SCORE_FIELD_NUMBER = 1;
  PartnerService$SecurityRating$ScoreRating score_;
  public boolean hasScore() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public PartnerService$SecurityRating$ScoreRating getScore() {
    return score_;
  }

  // optional .partnerservice.AppContext app_context = 2;
  public static final int APP_CONTEXT_FIELD_NUMBER = 2;
  PartnerService$AppContext appContext_;
  public boolean hasAppContext() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public PartnerService$AppContext getAppContext() {
    return appContext_;
  }
  public PartnerService$AppContextOrBuilder getAppContextOrBuilder() {
    return appContext_;
  }

  // optional .partnerservice.ApkContext apk_context = 3;
  public static final int APK_CONTEXT_FIELD_NUMBER = 3;
  PartnerService$ApkContext apkContext_;
  public boolean hasApkContext() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public PartnerService$ApkContext getApkContext() {
    return apkContext_;
  }
  public PartnerService$ApkContextOrBuilder getApkContextOrBuilder() {
    return apkContext_;
  }

  /**
   * Defaults are HIGH_BAD for score and the default instances for the contexts, so no getter
   * returns null for an absent field.
   */
  private void initFields() {
    score_ = PartnerService$SecurityRating$ScoreRating.HIGH_BAD;
    appContext_ = PartnerService$AppContext.getDefaultInstance();
    apkContext_ = PartnerService$ApkContext.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only score is required. Each context is checked only when present; for example, score plus
    // an incomplete app context fails, while score alone passes.
    if (!hasScore()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasAppContext()) {
      if (!getAppContext().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasApkContext()) {
      if (!getApkContext().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called for its side effect: computing this size first caches the sizes of the nested
    // messages, which writeMessage needs to write their length prefixes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // A field is written only when its presence bit is set, so an unset context is left out even
      // though the member holds a default instance.
      output.writeEnum(1, score_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, appContext_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, apkContext_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Cached like isInitialized. A score whose enum number is below 128 adds 2 bytes: one for tag
    // 8 and one varint byte for the number.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeEnumSize(1, score_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(2, appContext_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, apkContext_);
    }
    // Unknown fields are counted and written back, so values this class did not recognise survive
    // a parse-and-write round trip.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static PartnerService$SecurityRating parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PartnerService$SecurityRating parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$SecurityRating parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PartnerService$SecurityRating parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$SecurityRating parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$SecurityRating parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static PartnerService$SecurityRating parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static PartnerService$SecurityRating parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static PartnerService$SecurityRating parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$SecurityRating parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Builders start empty. newBuilder(prototype) and toBuilder copy a message's set fields and
   * unknown fields through mergeFrom.
   */
  public static PartnerService$SecurityRating$Builder newBuilder() { return PartnerService$SecurityRating$Builder.create(); }
  public PartnerService$SecurityRating$Builder newBuilderForType() { return newBuilder(); }
  public static PartnerService$SecurityRating$Builder newBuilder(PartnerService$SecurityRating prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public PartnerService$SecurityRating$Builder toBuilder() { return newBuilder(this); }

  /**
   * Used when a parent builder needs a nested SecurityRating builder; the parent is passed on so
   * that changes made here reach it.
   */
  @Override
  protected PartnerService$SecurityRating$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    PartnerService$SecurityRating$Builder builder = new PartnerService$SecurityRating$Builder(parent);
    return builder;
  }

  /**
   * The Builders are top-level classes, where GeneratedMessage's protected BuilderParent type
   * cannot be named; they take the parent as an Object and pass it to their super constructor
   * through this message subclass.
   */
  static GeneratedMessage.BuilderParent builderParent(Object parent) {
    // Anything other than a BuilderParent passed here fails with ClassCastException.
    return (GeneratedMessage.BuilderParent) parent;
  }

  static {
    // bitField0_ stays 0, so the default instance reports every field absent and fails
    // isInitialized, because score is required.
    defaultInstance = new PartnerService$SecurityRating(true);
    defaultInstance.initFields();
  }
}
