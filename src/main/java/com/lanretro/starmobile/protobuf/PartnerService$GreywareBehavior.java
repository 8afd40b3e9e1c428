/*
 * Holds an immutable message with two optional enum fields, a behavior and a leak channel, and
 * converts it to and from the protobuf wire format. Parsing runs through the stream constructor,
 * which records in bitField0_ which fields arrived. The has methods, writeTo and getSerializedSize
 * all read those same bits, so absent fields are neither reported nor written. Numbers the enums
 * do not recognise are kept as unknown fields, so they survive a parse-and-write round trip.
 * Changes go through a separate builder type, and a shared default instance serves as the empty
 * message.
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

/**
 * Protobuf type {@code partnerservice.GreywareBehavior}
 */
public final class PartnerService$GreywareBehavior extends
    GeneratedMessage implements PartnerService$GreywareBehaviorOrBuilder {
  // Use PartnerService$GreywareBehavior.newBuilder() to construct.
  PartnerService$GreywareBehavior(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Unknown fields gathered by the builder are carried over, so they are written back out with
    // the known ones.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance; it leaves the field values unset until the static block
   * calls initFields.
   */
  private PartnerService$GreywareBehavior(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final PartnerService$GreywareBehavior defaultInstance;
  public static PartnerService$GreywareBehavior getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final PartnerService$GreywareBehavior getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  PartnerService$GreywareBehavior(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set before reading, so any field missing from the input still reads as its
    // default constant.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Tag 0 signals the end of input; the order of the case labels does not affect which one
        // matches.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField keeps unrecognised tags in the unknown-field set and returns false
            // when it meets a tag that ends the current group, which also stops the loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 with the varint wire type, since (1 << 3) | 0 = 8; tag 16 below is
          // field 2, built the same way.
          case 8: {
            int rawValue = input.readEnum();
            PartnerService$GreywareBehavior$Behavior value = PartnerService$GreywareBehavior$Behavior.valueOf(rawValue);
            if (value == null) {
              // An unrecognised number, say 99, is stored as raw varint field 1 instead of being
              // dropped, and hasBehaviorName stays false.
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              behaviorName_ = value;
            }
            break;
          }
          case 16: {
            int rawValue = input.readEnum();
            PartnerService$GreywareBehavior$Leak value = PartnerService$GreywareBehavior$Leak.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              leak_ = value;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so callers can inspect what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message has its unknown fields
      // built.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PartnerService.internal_static_partnerservice_GreywareBehavior_descriptor;
  }

  @Override
  protected final GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_GreywareBehavior_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PartnerService$GreywareBehavior.class, PartnerService$GreywareBehavior$Builder.class);
  }

  public static Parser<PartnerService$GreywareBehavior> PARSER =
      new PartnerService$GreywareBehavior$1();

  @Override
  public final Parser<PartnerService$GreywareBehavior> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 marks behavior_name and 0x2 marks leak as explicitly set.
   */
  int bitField0_;
  /**
   * <code>optional .partnerservice.GreywareBehavior.Behavior behavior_name = 1;</code>
   */
  public static final int BEHAVIOR_NAME_FIELD_NUMBER = 1;
  PartnerService$GreywareBehavior$Behavior behaviorName_;
  /**
   * <code>optional .partnerservice.GreywareBehavior.Behavior behavior_name = 1;</code>
   */
  @Override
  public final boolean hasBehaviorName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional .partnerservice.GreywareBehavior.Behavior behavior_name = 1;</code>
   */
  @Override
  public final PartnerService$GreywareBehavior$Behavior getBehaviorName() {
    return behaviorName_;
  }

  /**
   * <code>optional .partnerservice.GreywareBehavior.Leak leak = 2;</code>
   */
  public static final int LEAK_FIELD_NUMBER = 2;
  PartnerService$GreywareBehavior$Leak leak_;
  /**
   * <code>optional .partnerservice.GreywareBehavior.Leak leak = 2;</code>
   */
  @Override
  public final boolean hasLeak() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional .partnerservice.GreywareBehavior.Leak leak = 2;</code>
   */
  @Override
  public final PartnerService$GreywareBehavior$Leak getLeak() {
    return leak_;
  }

  /**
   * The getters return these defaults when a field is absent, while the has methods still report
   * false.
   */
  private void initFields() {
    behaviorName_ = PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS;
    leak_ = PartnerService$GreywareBehavior$Leak.INTERNET;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // The message has no required fields, so the check always succeeds; the byte caches that
    // result, with -1 meaning not yet computed.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first fills the memoized value before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, behaviorName_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, leak_.getNumber());
    }
    // Unknown fields, including unrecognised enum numbers kept during parsing, are written after
    // the known fields.
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Caching holds because the message is immutable; -1 marks a size not yet computed.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Each present field costs one tag byte plus its varint; for example, with both fields set
      // to numbers below 128, the total is 2 + 2 = 4 bytes before unknown fields.
      size += CodedOutputStream
        .computeEnumSize(1, behaviorName_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeEnumSize(2, leak_.getNumber());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    // Java serialization is delegated to the superclass's replacement form.
    return super.writeReplace();
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which throws
   * InvalidProtocolBufferException on malformed data.
   */
  public static PartnerService$GreywareBehavior parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PartnerService$GreywareBehavior parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$GreywareBehavior parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PartnerService$GreywareBehavior parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$GreywareBehavior parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$GreywareBehavior parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message.
   */
  public static PartnerService$GreywareBehavior parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static PartnerService$GreywareBehavior parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static PartnerService$GreywareBehavior parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$GreywareBehavior parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static PartnerService$GreywareBehavior$Builder newBuilder() {
    return PartnerService$GreywareBehavior$Builder.create();
  }

  @Override
  public final PartnerService$GreywareBehavior$Builder newBuilderForType() { return newBuilder(); }

  public static PartnerService$GreywareBehavior$Builder newBuilder(PartnerService$GreywareBehavior prototype) {
    // Starts from an empty builder and merges the prototype in, so its set fields and unknown
    // fields are copied.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final PartnerService$GreywareBehavior$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected final PartnerService$GreywareBehavior$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // The parent receives change notifications when this builder is nested inside another builder.
    PartnerService$GreywareBehavior$Builder builder = new PartnerService$GreywareBehavior$Builder(parent);
    return builder;
  }

  static {
    // The default instance uses the no-init constructor, so initFields must run here before anyone
    // reads its fields.
    defaultInstance = new PartnerService$GreywareBehavior(true);
    defaultInstance.initFields();
  }
}
