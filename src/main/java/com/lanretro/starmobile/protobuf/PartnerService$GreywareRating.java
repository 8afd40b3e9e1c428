/*
 * Holds an immutable message whose only field is a repeated list of GreywareRisk messages, and
 * converts it to and from the protobuf wire format. The stream constructor reads each embedded
 * element through GreywareRisk's parser into a list that is sealed as unmodifiable once parsing
 * ends. Every accessor then reads that same list. Serialization walks the list in order, writing
 * each element as a length-delimited field 1, and caches the total size. New instances are made
 * through a separate builder type, with a shared default instance holding an empty list.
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

/**
 * Protobuf type {@code partnerservice.GreywareRating}
 */
public final class PartnerService$GreywareRating extends
    GeneratedMessage implements PartnerService$GreywareRatingOrBuilder {
  // Use PartnerService$GreywareRating.newBuilder() to construct.
  PartnerService$GreywareRating(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Unknown fields from the builder are kept, so they are written back out.
    this.unknownFields = builder.getUnknownFields();
  }
  private PartnerService$GreywareRating(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final PartnerService$GreywareRating defaultInstance;
  public static PartnerService$GreywareRating getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final PartnerService$GreywareRating getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  PartnerService$GreywareRating(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Bit 0x1 records that libraryList_ has been replaced by a private growable list; until then
    // it is the shared empty list set by initFields, which cannot be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited wire type, since (1 << 3) | 2 = 10;
          // repeated occurrences append in input order.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              libraryList_ = new ArrayList<PartnerService$GreywareRisk>();
              mutable_bitField0_ |= 0x00000001;
            }
            // Each element is read as a nested length-prefixed message; a malformed element makes
            // readMessage throw, which ends the parse.
            libraryList_.add(input.readMessage(PartnerService$GreywareRisk.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Elements read before the failure stay on the unfinished message attached to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Sealing runs even on failure; if no element was read, the list is left as the shared empty
      // list, which is already immutable.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        libraryList_ = Collections.unmodifiableList(libraryList_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PartnerService.internal_static_partnerservice_GreywareRating_descriptor;
  }

  @Override
  protected final GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_GreywareRating_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PartnerService$GreywareRating.class, PartnerService$GreywareRating$Builder.class);
  }

  public static Parser<PartnerService$GreywareRating> PARSER =
      new PartnerService$GreywareRating$1();

  @Override
  public final Parser<PartnerService$GreywareRating> getParserForType() {
    return PARSER;
  }

  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  public static final int LIBRARY_LIST_FIELD_NUMBER = 1;
  /**
   * Holds either the shared empty list or an unmodifiable list, so callers of the getters cannot
   * change it.
   */
  List<PartnerService$GreywareRisk> libraryList_;
  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  @Override
  public final List<PartnerService$GreywareRisk> getLibraryListList() {
    return libraryList_;
  }
  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  @Override
  public final List<? extends PartnerService$GreywareRiskOrBuilder>
      getLibraryListOrBuilderList() {
    // Returns the same list object as getLibraryListList; the wildcard type lets it serve the
    // OrBuilder view.
    return libraryList_;
  }
  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  @Override
  public final int getLibraryListCount() {
    return libraryList_.size();
  }
  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  @Override
  public final PartnerService$GreywareRisk getLibraryList(int index) {
    // Follows List.get, so an index outside 0 to count - 1 throws IndexOutOfBoundsException.
    return libraryList_.get(index);
  }
  /**
   * <code>repeated .partnerservice.GreywareRisk library_list = 1;</code>
   */
  @Override
  public final PartnerService$GreywareRiskOrBuilder getLibraryListOrBuilder(
      int index) {
    return libraryList_.get(index);
  }

  private void initFields() {
    libraryList_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Returns true on every call; the byte caches that result, with -1 meaning not yet computed.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the memoized size, and with it each element's own size, before writing.
    getSerializedSize();
    for (int i = 0; i < libraryList_.size(); i++) {
      // Elements are written one by one in list order, each with its own tag and length prefix, so
      // an empty list writes nothing but unknown fields.
      output.writeMessage(1, libraryList_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < libraryList_.size(); i++) {
      // Each element costs its tag, a length varint and its body; an element of 4 bytes adds 1 + 1
      // + 4 = 6, so two such elements total 12.
      size += CodedOutputStream
        .computeMessageSize(1, libraryList_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static PartnerService$GreywareRating parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse method delegates to PARSER; the delimited forms first read a varint length
    // prefix.
    return PARSER.parseFrom(data);
  }
  public static PartnerService$GreywareRating parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$GreywareRating parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PartnerService$GreywareRating parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PartnerService$GreywareRating parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$GreywareRating parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static PartnerService$GreywareRating parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static PartnerService$GreywareRating parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static PartnerService$GreywareRating parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static PartnerService$GreywareRating parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static PartnerService$GreywareRating$Builder newBuilder() {
    return PartnerService$GreywareRating$Builder.create();
  }

  @Override
  public final PartnerService$GreywareRating$Builder newBuilderForType() { return newBuilder(); }

  public static PartnerService$GreywareRating$Builder newBuilder(PartnerService$GreywareRating prototype) {
    // Copies the prototype's list elements and unknown fields into a fresh builder.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final PartnerService$GreywareRating$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected final PartnerService$GreywareRating$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // Ties the builder to a parent, so edits can be reported to an enclosing builder.
    PartnerService$GreywareRating$Builder builder = new PartnerService$GreywareRating$Builder(parent);
    return builder;
  }

  static {
    // initFields must run here, or the default instance would hold a null list and
    // getLibraryListCount would throw.
    defaultInstance = new PartnerService$GreywareRating(true);
    defaultInstance.initFields();
  }
}
