/*
 * Assembles a partnerservice.Response, made of a result code and a list of per-package reputation
 * entries. Setters record a presence bit. buildPartial hands the fields to the message constructor
 * with a copy of the list, and build also rejects a message whose isInitialized is false. Stream
 * input is decoded by PartnerService$Response.PARSER and merged through
 * mergeFrom(PartnerService$Response), which overwrites the code when it is present and appends the
 * reputations.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of {@code partnerservice.Response} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$Response$Builder extends GeneratedMessage.Builder<PartnerService$Response$Builder>
    implements PartnerService$ResponseOrBuilder {
  /**
   * Only bit 0x1 is used, for resultCode_; reputations_ has no bit.
   */
  private int bitField0_;
  /**
   * UNKNOWN is both the starting value and what clearResultCode restores, so getResultCode alone
   * cannot tell an unset code from an explicit UNKNOWN.
   */
  private PartnerService$ResultCode resultCode_ = PartnerService$ResultCode.UNKNOWN;
  private final List<PartnerService$Response$PackageReputation> reputations_ = new ArrayList<PartnerService$Response$PackageReputation>();

  PartnerService$Response$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$Response$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$Response$Builder create() {
    return new PartnerService$Response$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_Response_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$Response.class, PartnerService$Response$Builder.class);
  }

  @Override
  public PartnerService$Response$Builder clear() {
    super.clear();
    bitField0_ = 0;
    resultCode_ = PartnerService$ResultCode.UNKNOWN;
    reputations_.clear();
    return this;
  }

  @Override
  public PartnerService$Response$Builder clone() {
    // Goes through buildPartial, so a copy succeeds even when the message is incomplete.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$Response getDefaultInstanceForType() {
    return PartnerService$Response.getDefaultInstance();
  }

  @Override
  public PartnerService$Response build() {
    PartnerService$Response result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$Response buildPartial() {
    PartnerService$Response result = new PartnerService$Response(this);
    result.bitField0_ = bitField0_;
    result.resultCode_ = resultCode_;
    // The list is copied before wrapping, so reputations added later do not reach messages already
    // built.
    result.reputations_ = Collections.unmodifiableList(new ArrayList<PartnerService$Response$PackageReputation>(reputations_));
    onBuilt();
    return result;
  }

  public PartnerService$Response$Builder mergeFrom(PartnerService$Response other) {
    // This is an identity check against the shared default instance; merging that instance would
    // change nothing.
    if (other == PartnerService$Response.getDefaultInstance()) {
      return this;
    }
    if (other.hasResultCode()) {
      setResultCode(other.getResultCode());
    }
    // Entries are appended: [r1] merged with [r2] gives [r1, r2], and entries with equal cookies
    // are not combined.
    reputations_.addAll(other.reputations_);
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$Response$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$Response parsed = null;
    // An IOException other than InvalidProtocolBufferException leaves parsed null, so nothing is
    // merged.
    try {
      parsed = PartnerService$Response.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$Response) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasResultCode() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public PartnerService$ResultCode getResultCode() {
    return resultCode_;
  }

  public PartnerService$Response$Builder setResultCode(PartnerService$ResultCode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Setting UNKNOWN explicitly still sets the bit, so hasResultCode becomes true even though the
    // value equals the default.
    bitField0_ |= 0x1;
    resultCode_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Response$Builder clearResultCode() {
    bitField0_ &= ~0x1;
    resultCode_ = PartnerService$ResultCode.UNKNOWN;
    onChanged();
    return this;
  }

  public List<PartnerService$Response$PackageReputation> getReputationsList() {
    return Collections.unmodifiableList(reputations_);
  }

  public int getReputationsCount() {
    return reputations_.size();
  }

  public PartnerService$Response$PackageReputation getReputations(int index) {
    return reputations_.get(index);
  }

  public PartnerService$Response$Builder setReputations(int index, PartnerService$Response$PackageReputation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The index must lie between 0 and getReputationsCount() - 1; ArrayList.set throws otherwise.
    reputations_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$Response$Builder addReputations(PartnerService$Response$PackageReputation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    reputations_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$Response$Builder clearReputations() {
    reputations_.clear();
    onChanged();
    return this;
  }

  /**
   * Returns the same read-only live view as getReputationsList.
   */
  public List<? extends PartnerService$Response$PackageReputationOrBuilder> getReputationsOrBuilderList() {
    return getReputationsList();
  }

  public PartnerService$Response$PackageReputationOrBuilder getReputationsOrBuilder(int index) {
    // Entries are stored as built messages, so each element is its own OrBuilder.
    return reputations_.get(index);
  }
}
