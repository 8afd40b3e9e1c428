/*
 * Builder for a GreywareRisk message, which holds an optional name string and a repeated list of
 * GreywareBehavior messages. The name's presence is bit 0x1 of bitField0_. name_ holds either a
 * String or a ByteString, and whichever getter is asked converts it and caches the result back.
 * buildPartial copies the mask, the current name object and a frozen copy of the behavior list
 * into the message. Merging overwrites the name only when the other side has one, and it appends
 * the other side's behaviors.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of {@code partnerservice.GreywareRisk} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$GreywareRisk$Builder extends GeneratedMessage.Builder<PartnerService$GreywareRisk$Builder>
    implements PartnerService$GreywareRiskOrBuilder {
  private int bitField0_;
  /**
   * Typed as Object so it can hold either form. The getters rely on it being only a String or a
   * ByteString, and setName admits only non-null Strings.
   */
  private Object name_ = "";
  /**
   * Owned by the builder and changed only in place. buildPartial hands out copies, never this
   * list.
   */
  private final List<PartnerService$GreywareBehavior> behaviorList_ = new ArrayList<PartnerService$GreywareBehavior>();

  PartnerService$GreywareRisk$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$GreywareRisk$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$GreywareRisk$Builder create() {
    return new PartnerService$GreywareRisk$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_GreywareRisk_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$GreywareRisk.class, PartnerService$GreywareRisk$Builder.class);
  }

  @Override
  public PartnerService$GreywareRisk$Builder clear() {
    super.clear();
    bitField0_ = 0;
    name_ = "";
    // The mask was zeroed just above, so hasName reads false and the behavior list starts empty
    // again.
    behaviorList_.clear();
    return this;
  }

  @Override
  public PartnerService$GreywareRisk$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$GreywareRisk getDefaultInstanceForType() {
    return PartnerService$GreywareRisk.getDefaultInstance();
  }

  @Override
  public PartnerService$GreywareRisk build() {
    PartnerService$GreywareRisk result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$GreywareRisk buildPartial() {
    PartnerService$GreywareRisk result = new PartnerService$GreywareRisk(this);
    result.bitField0_ = bitField0_;
    // Passes whichever form name_ holds at that moment, so the message starts with the same cached
    // form.
    result.name_ = name_;
    result.behaviorList_ = Collections.unmodifiableList(new ArrayList<PartnerService$GreywareBehavior>(behaviorList_));
    onBuilt();
    return result;
  }

  public PartnerService$GreywareRisk$Builder mergeFrom(PartnerService$GreywareRisk other) {
    if (other == PartnerService$GreywareRisk.getDefaultInstance()) {
      return this;
    }
    if (other.hasName()) {
      // Copies the raw field instead of calling setName, which keeps a ByteString form without
      // decoding it. setName accepts only a String.
      bitField0_ |= 0x1;
      name_ = other.name_;
    }
    // Behaviors are appended: a builder holding 1 behavior that merges a message with 2 ends with
    // 3.
    behaviorList_.addAll(other.behaviorList_);
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$GreywareRisk$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$GreywareRisk parsed = null;
    try {
      parsed = PartnerService$GreywareRisk.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$GreywareRisk) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasName() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public String getName() {
    // When name_ is a ByteString, it is decoded as UTF-8 and the String is cached, so later
    // getName calls skip decoding. A following getNameBytes then encodes that String again.
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    name_ = s;
    return s;
  }

  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      // Encodes the name and caches the bytes. For example, after setName("ab") the first call
      // stores a 2-byte ByteString in name_, and a later getName decodes it again.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$GreywareRisk$Builder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bit is set even for an empty string, so hasName separates an explicit "" from an absent
    // name.
    bitField0_ |= 0x1;
    name_ = value;
    onChanged();
    return this;
  }

  public PartnerService$GreywareRisk$Builder clearName() {
    // Drops bit 0x1 and puts the empty-string default back, discarding either cached form.
    bitField0_ &= ~0x1;
    name_ = "";
    onChanged();
    return this;
  }

  public List<PartnerService$GreywareBehavior> getBehaviorListList() {
    return Collections.unmodifiableList(behaviorList_);
  }

  public int getBehaviorListCount() {
    return behaviorList_.size();
  }

  public PartnerService$GreywareBehavior getBehaviorList(int index) {
    return behaviorList_.get(index);
  }

  public PartnerService$GreywareRisk$Builder setBehaviorList(int index, PartnerService$GreywareBehavior value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list. set never
    // appends.
    behaviorList_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$GreywareRisk$Builder addBehaviorList(PartnerService$GreywareBehavior value) {
    if (value == null) {
      throw new NullPointerException();
    }
    behaviorList_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$GreywareRisk$Builder clearBehaviorList() {
    behaviorList_.clear();
    onChanged();
    return this;
  }

  public List<? extends PartnerService$GreywareBehaviorOrBuilder> getBehaviorListOrBuilderList() {
    return getBehaviorListList();
  }

  public PartnerService$GreywareBehaviorOrBuilder getBehaviorListOrBuilder(int index) {
    // Returns the stored message itself, since a built GreywareBehavior serves as its own
    // OrBuilder view.
    return behaviorList_.get(index);
  }
}
