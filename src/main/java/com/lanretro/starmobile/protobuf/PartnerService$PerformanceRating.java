/*
 * Holds a performance rating made of six optional enum scores and one repeated enum list, and
 * converts it to and from the protobuf wire format. Parsing goes through PARSER or the stream
 * constructor, which walks the tags, sets one presence bit in bitField0_ for each score it
 * accepts, and collects list entries. Enum numbers with no matching constant go to unknownFields
 * instead. getSerializedSize and writeTo read the same presence bits, so only scores that arrived
 * or were set are written, and they share the size cached in memoizedSerializedSize. Changes go
 * through the Builder returned by newBuilder or toBuilder.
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

public final class PartnerService$PerformanceRating extends GeneratedMessage implements PartnerService$PerformanceRatingOrBuilder
{
  /**
   * These are the wire field numbers. Each parser tag case is the number times eight plus the wire
   * type, so field 6 becomes tag 48 and packed field 5 becomes tag 42.
   */
  public static final int BATTERY_BACKGROUND_FIELD_NUMBER = 1;
  public static final int BATTERY_FOREGROUND_FIELD_NUMBER = 2;
  public static final int NETWORK_BACKGROUND_FIELD_NUMBER = 3;
  public static final int NETWORK_BACKGROUND_MOBILE_FIELD_NUMBER = 6;
  public static final int NETWORK_OVERALL_FIELD_NUMBER = 4;
  public static final int NETWORK_OVERALL_MOBILE_FIELD_NUMBER = 7;
  public static final int PERF_LIST_FIELD_NUMBER = 5;
  private static final long serialVersionUID = 0L;
  /**
   * Every static parseFrom and parseDelimitedFrom below delegates to this parser.
   */
  public static Parser<PartnerService$PerformanceRating> PARSER = new PartnerService$PerformanceRating$1();
  /**
   * Built with the noInit constructor, so its fields stay null until the static block below fills
   * them.
   */
  private static final PartnerService$PerformanceRating defaultInstance = new PartnerService$PerformanceRating(true);
  /**
   * -1 means the check has not run yet; after that it is 1, as isInitialized stores it.
   */
  private byte memoizedIsInitialized;
  /**
   * Stays -1 until getSerializedSize first runs, then holds the cached byte count.
   */
  private int memoizedSerializedSize;
  /**
   * Holds the field 5 entries in arrival order. It has no presence bit, so an empty list means the
   * field is absent.
   */
  List<PartnerService$PerformanceAttr> perfList_;
  private final UnknownFieldSet unknownFields;
  /**
   * Presence bits: 0x1 batteryBackground, 0x2 batteryForeground, 0x4 networkBackground, 0x8
   * networkOverall, 0x10 networkBackgroundMobile, 0x20 networkOverallMobile. Bit 0x10 here has
   * nothing to do with the parser's local mutable_bitField0_ flag.
   */
  int bitField0_;
  /**
   * A score is UNKNOWN unless its bit is set, and the getters return it either way. Callers use
   * the matching has method to tell an UNKNOWN that was set from one that is absent.
   */
  PartnerService$PerformanceRating$ScoreRating batteryBackground_;
  PartnerService$PerformanceRating$ScoreRating batteryForeground_;
  PartnerService$PerformanceRating$ScoreRating networkBackground_;
  PartnerService$PerformanceRating$ScoreRating networkOverall_;
  PartnerService$PerformanceRating$ScoreRating networkBackgroundMobile_;
  PartnerService$PerformanceRating$ScoreRating networkOverallMobile_;

  static {
    // Gives the shared default instance UNKNOWN scores and an empty list. Its bitField0_ stays 0,
    // so every has method on it returns false.
    defaultInstance.initFields();
  }

  /**
   * Runs when a builder finishes. Only the two caches and the unknown fields are assigned here; no
   * field values or presence bits are copied by this constructor.
   */
  PartnerService$PerformanceRating(GeneratedMessage.Builder<?> builder)
  {
    super(builder);

    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only defaultInstance uses this constructor, and the boolean is ignored.
   */
  private PartnerService$PerformanceRating(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1; this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  public static PartnerService$PerformanceRating getDefaultInstance() { return defaultInstance; } 
  public final PartnerService$PerformanceRating getDefaultInstanceForType() { return defaultInstance; } 
 public final UnknownFieldSet getUnknownFields() {
  return this.unknownFields;
}
/**
 * Decodes one message from input. initFields sets the defaults first, then each tag is handled
 * until tag 0 (end of input) or until parseUnknownField returns false for an end-group tag. Tags
 * without a case keep their bytes in the unknown-field builder. If a score tag repeats, the later
 * value overwrites the earlier one.
 */
PartnerService$PerformanceRating(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { this.memoizedIsInitialized = -1; this.memoizedSerializedSize = -1; initFields();int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        default:
          if (!parseUnknownField(input, unknownFields, 
            extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 8: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          // An enum number with no constant is kept as a raw varint under the same field number,
          // so writeTo sends it back out. The presence bit and any earlier value stay unchanged.
          if (value == null) {
            unknownFields.mergeVarintField(1, rawValue);
          } else {
            this.bitField0_ |= 1;
            this.batteryBackground_ = value;
          }
          break;
        }
        case 16: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(2, rawValue);
          } else {
            this.bitField0_ |= 2;
            this.batteryForeground_ = value;
          }
          break;
        }
        case 24: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(3, rawValue);
          } else {
            this.bitField0_ |= 4;
            this.networkBackground_ = value;
          }
          break;
        }
        case 32: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(4, rawValue);
          } else {
            this.bitField0_ |= 8;
            this.networkOverall_ = value;
          }
          break;
        }
        // Field 5 in unpacked form: one enum value follows each tag.
        case 40: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceAttr value = PartnerService$PerformanceAttr.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(5, rawValue);
          } else {
            // 0x10 marks that perfList_ already holds a fresh mutable list
            if ((mutable_bitField0_ & 0x10) != 16) {
              this.perfList_ = new ArrayList<PartnerService$PerformanceAttr>();
              mutable_bitField0_ |= 16;
            }
            this.perfList_.add(value);
          }
          break;
        }
        // Field 5 in packed form: a byte length, then enums back to back. pushLimit keeps readEnum
        // inside those bytes and popLimit restores the outer limit. Unknown numbers are stored one
        // by one, so they are later written back unpacked.
        case 42: {
          int length = input.readRawVarint32();
          int oldLimit = input.pushLimit(length);
          while (input.getBytesUntilLimit() > 0) {
            int rawValue = input.readEnum();
            PartnerService$PerformanceAttr value = PartnerService$PerformanceAttr.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(5, rawValue);
            } else {
              if ((mutable_bitField0_ & 0x10) != 16) {
                this.perfList_ = new ArrayList<PartnerService$PerformanceAttr>();
                mutable_bitField0_ |= 16;
              }
              this.perfList_.add(value);
            }
          }
          input.popLimit(oldLimit);
          break;
        }
        case 48: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(6, rawValue);
          } else {
            this.bitField0_ |= 16;
            this.networkBackgroundMobile_ = value;
          }
          break;
        }
        case 56: {
          int rawValue = input.readEnum();
          PartnerService$PerformanceRating$ScoreRating value = PartnerService$PerformanceRating$ScoreRating.valueOf(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(7, rawValue);
          } else {
            this.bitField0_ |= 32;
            this.networkOverallMobile_ = value;
          }
          break;
        }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so a caller can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is rethrown as the protobuf exception type with the same message,
      // again carrying the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs even when parsing fails. The list is wrapped only if this parse allocated it;
      // otherwise perfList_ is still the empty list from initFields.
      if ((mutable_bitField0_ & 0x10) == 16) {
        this.perfList_ = Collections.unmodifiableList(this.perfList_);
      }

      // Whatever unknown tags and unrecognized enum numbers were collected become this message's
      // unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

 public static final Descriptors.Descriptor getDescriptor() { return PartnerService.internal_static_partnerservice_PerformanceRating_descriptor; } 
 /**
  * Binds the descriptor's reflection accessors to this class and its Builder the first time they
  * are needed.
  */
 protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
  return PartnerService.internal_static_partnerservice_PerformanceRating_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$PerformanceRating.class, PartnerService$PerformanceRating$Builder.class);
}

 public final Parser<PartnerService$PerformanceRating> getParserForType() { return PARSER; }

  /**
   * Each has method tests one bit of bitField0_. For example, hasNetworkBackground masks 0x4 and
   * hasNetworkOverallMobile masks 0x20.
   */
  public final boolean hasBatteryBackground() {
    return (this.bitField0_ & 0x1) == 1;
  }
  public final PartnerService$PerformanceRating$ScoreRating getBatteryBackground() {
    return this.batteryBackground_;
  }

  public final boolean hasBatteryForeground() {
    return (this.bitField0_ & 0x2) == 2;
  }
  public final PartnerService$PerformanceRating$ScoreRating getBatteryForeground() {
    return this.batteryForeground_;
  }

  public final boolean hasNetworkBackground() {
    return (this.bitField0_ & 0x4) == 4;
  }
  public final PartnerService$PerformanceRating$ScoreRating getNetworkBackground() {
    return this.networkBackground_;
  }

  public final boolean hasNetworkOverall() {
    return (this.bitField0_ & 0x8) == 8;
  }
  public final PartnerService$PerformanceRating$ScoreRating getNetworkOverall() {
    return this.networkOverall_;
  }

  /**
   * After parsing this is either an unmodifiable list or the empty list, so callers cannot add to
   * it.
   */
  public final List<PartnerService$PerformanceAttr> getPerfListList() {
    return this.perfList_;
  }
  public final int getPerfListCount() {
    return this.perfList_.size();
  }
  /**
   * An index outside 0 to getPerfListCount() - 1 throws IndexOutOfBoundsException from the list.
   */
  public final PartnerService$PerformanceAttr getPerfList(int index) {
    return this.perfList_.get(index);
  }

  public final boolean hasNetworkBackgroundMobile() {
    return (this.bitField0_ & 0x10) == 16;
  }
  public final PartnerService$PerformanceRating$ScoreRating getNetworkBackgroundMobile() {
    return this.networkBackgroundMobile_;
  }

  public final boolean hasNetworkOverallMobile() {
    return (this.bitField0_ & 0x20) == 32;
  }
  public final PartnerService$PerformanceRating$ScoreRating getNetworkOverallMobile() {
    return this.networkOverallMobile_;
  }

  /**
   * These defaults are what the getters return for fields that never arrived.
   */
  private void initFields() {
    this.batteryBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    this.batteryForeground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    this.networkBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    this.networkOverall_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    this.perfList_ = Collections.emptyList();
    this.networkBackgroundMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    this.networkOverallMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  }

  /**
   * The message has no required fields, so the check always succeeds. The first call stores 1 and
   * later calls return the cached answer.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    this.memoizedIsInitialized = 1;
    return true;
  }

  public final void writeTo(CodedOutputStream output) throws IOException
  {
    // Fills the size cache; the returned value is not used here.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeEnum(1, this.batteryBackground_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeEnum(2, this.batteryForeground_.getNumber());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeEnum(3, this.networkBackground_.getNumber());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeEnum(4, this.networkOverall_.getNumber());
    }
    // Each list entry is written with its own field 5 tag, in unpacked form, even if it arrived
    // packed.
    for (int i = 0; i < this.perfList_.size(); i++) {
      output.writeEnum(5, this.perfList_.get(i).getNumber());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeEnum(6, this.networkBackgroundMobile_.getNumber());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeEnum(7, this.networkOverallMobile_.getNumber());
    }
    // Unknown fields, including unrecognized enum numbers, come after all known fields, so the
    // output byte order can differ from the input.
    getUnknownFields().writeTo(output);
  }

  public final int getSerializedSize() {
    // The size is computed once; later calls return the cached total.
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeEnumSize(1, this.batteryBackground_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeEnumSize(2, this.batteryForeground_.getNumber());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeEnumSize(3, this.networkBackground_.getNumber());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeEnumSize(4, this.networkOverall_.getNumber());
    }

    // Example: entries numbered 1 and 200 give a dataSize of 1 + 2 = 3 varint bytes, and the tag
    // line below adds 2 more, 5 in all.
    int dataSize = 0;
    for (int i = 0; i < this.perfList_.size(); i++) {
      dataSize += CodedOutputStream.computeEnumSizeNoTag(this.perfList_.get(i).getNumber());
    }
    size += dataSize;
    // one tag byte per repeated element
    size += 1 * this.perfList_.size();

    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeEnumSize(6, this.networkBackgroundMobile_.getNumber());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeEnumSize(7, this.networkOverallMobile_.getNumber());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization uses the superclass's replacement object, so the message is written in its
   * encoded form rather than field by field.
   */
  protected final Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * The variants that take an ExtensionRegistryLite pass it on to PARSER for extension lookup.
   */
  public static PartnerService$PerformanceRating parseFrom(ByteString data) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  public static PartnerService$PerformanceRating parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PartnerService$PerformanceRating parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PartnerService$PerformanceRating parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PartnerService$PerformanceRating parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static PartnerService$PerformanceRating parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, so several messages can follow one another in one stream.
   */
  public static PartnerService$PerformanceRating parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static PartnerService$PerformanceRating parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static PartnerService$PerformanceRating parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }

  public static PartnerService$PerformanceRating parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Returns an empty Builder; build() on it yields a message with no presence bits set.
   */
  public static PartnerService$PerformanceRating$Builder newBuilder() { return PartnerService$PerformanceRating$Builder.create(); } 
  public final PartnerService$PerformanceRating$Builder newBuilderForType() { return newBuilder(); } 
  /**
   * Starts an empty builder and merges the prototype into it, giving an editable copy; toBuilder
   * uses this with the current message.
   */
  public static PartnerService$PerformanceRating$Builder newBuilder(PartnerService$PerformanceRating prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final PartnerService$PerformanceRating$Builder toBuilder() { return newBuilder(this); }

  /**
   * Creates a Builder tied to a parent builder, used when this message is edited as a nested field
   * of another.
   */
  protected final PartnerService$PerformanceRating$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    return new PartnerService$PerformanceRating$Builder(parent);
  }
}
