/*
 * Assembles one partnerservice.Response.PackageReputation: an int cookie plus three nested rating
 * messages for security, greyware and performance. Each nested field sits in a SingleFieldBuilder
 * that holds either a finished message or a live sub-builder. Callers can therefore set a whole
 * rating, merge one in, or edit it in place through getSecurityBuilder and its siblings.
 * buildPartial asks each holder for its message and copies the presence bits, and build also
 * rejects a result whose isInitialized is false. Stream input goes through the PARSER and is
 * merged field by field.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;

/**
 * Builder of {@code partnerservice.Response.PackageReputation} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$Response$PackageReputation$Builder extends GeneratedMessage.Builder<PartnerService$Response$PackageReputation$Builder>
    implements PartnerService$Response$PackageReputationOrBuilder {
  /**
   * Presence bits: 0x1 cookie_, 0x2 security_, 0x4 greyware_ and 0x8 performance_. The nested
   * holders always contain a message, the default one when unset, so these bits alone record
   * presence.
   */
  private int bitField0_;
  private int cookie_ = 0;
  /**
   * Starts from the default SecurityRating; getParentForChildren() links the holder to this
   * builder, so edits made through the sub-builder are reported back here.
   */
  private final SingleFieldBuilder<PartnerService$SecurityRating, PartnerService$SecurityRating$Builder, PartnerService$SecurityRatingOrBuilder> security_ =
      new SingleFieldBuilder<PartnerService$SecurityRating, PartnerService$SecurityRating$Builder, PartnerService$SecurityRatingOrBuilder>(PartnerService$SecurityRating.getDefaultInstance(), getParentForChildren(), isClean());
  private final SingleFieldBuilder<PartnerService$GreywareRating, PartnerService$GreywareRating$Builder, PartnerService$GreywareRatingOrBuilder> greyware_ =
      new SingleFieldBuilder<PartnerService$GreywareRating, PartnerService$GreywareRating$Builder, PartnerService$GreywareRatingOrBuilder>(PartnerService$GreywareRating.getDefaultInstance(), getParentForChildren(), isClean());
  private final SingleFieldBuilder<PartnerService$PerformanceRating, PartnerService$PerformanceRating$Builder, PartnerService$PerformanceRatingOrBuilder> performance_ =
      new SingleFieldBuilder<PartnerService$PerformanceRating, PartnerService$PerformanceRating$Builder, PartnerService$PerformanceRatingOrBuilder>(PartnerService$PerformanceRating.getDefaultInstance(), getParentForChildren(), isClean());

  PartnerService$Response$PackageReputation$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$Response$PackageReputation$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$Response$PackageReputation$Builder create() {
    return new PartnerService$Response$PackageReputation$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_Response_PackageReputation_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$Response$PackageReputation.class, PartnerService$Response$PackageReputation$Builder.class);
  }

  @Override
  public PartnerService$Response$PackageReputation$Builder clear() {
    super.clear();
    bitField0_ = 0;
    cookie_ = 0;
    // Each nested holder returns to its default message, matching the state of a new builder.
    security_.clear();
    greyware_.clear();
    performance_.clear();
    return this;
  }

  @Override
  public PartnerService$Response$PackageReputation$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$Response$PackageReputation getDefaultInstanceForType() {
    return PartnerService$Response$PackageReputation.getDefaultInstance();
  }

  @Override
  public PartnerService$Response$PackageReputation build() {
    PartnerService$Response$PackageReputation result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$Response$PackageReputation buildPartial() {
    PartnerService$Response$PackageReputation result = new PartnerService$Response$PackageReputation(this);
    result.bitField0_ = bitField0_;
    result.cookie_ = cookie_;
    // Built even when its bit is clear, so an unset rating carries the default instance and
    // presence depends only on bitField0_.
    result.security_ = security_.build();
    result.greyware_ = greyware_.build();
    result.performance_ = performance_.build();
    onBuilt();
    return result;
  }

  public PartnerService$Response$PackageReputation$Builder mergeFrom(PartnerService$Response$PackageReputation other) {
    if (other == PartnerService$Response$PackageReputation.getDefaultInstance()) {
      return this;
    }
    // The cookie is overwritten, while each present rating is merged into what this builder
    // already holds rather than replacing it.
    if (other.hasCookie()) {
      setCookie(other.getCookie());
    }
    if (other.hasSecurity()) {
      mergeSecurity(other.getSecurity());
    }
    if (other.hasGreyware()) {
      mergeGreyware(other.getGreyware());
    }
    if (other.hasPerformance()) {
      mergePerformance(other.getPerformance());
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$Response$PackageReputation$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // An IOException that is not a protocol error leaves parsed null, so nothing is merged before
    // it propagates.
    PartnerService$Response$PackageReputation parsed = null;
    try {
      parsed = PartnerService$Response$PackageReputation.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$Response$PackageReputation) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasCookie() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public int getCookie() {
    return cookie_;
  }

  /**
   * No range check applies; any int value, 0 included, sets the bit.
   */
  public PartnerService$Response$PackageReputation$Builder setCookie(int value) {
    bitField0_ |= 0x1;
    cookie_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Response$PackageReputation$Builder clearCookie() {
    bitField0_ &= ~0x1;
    cookie_ = 0;
    onChanged();
    return this;
  }

  public boolean hasSecurity() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public PartnerService$SecurityRating getSecurity() {
    // Returns the held message, building it from the sub-builder if one was handed out; while
    // hasSecurity is false this is the default instance.
    return security_.getMessage();
  }

  public PartnerService$SecurityRatingOrBuilder getSecurityOrBuilder() {
    return security_.getMessageOrBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder setSecurity(PartnerService$SecurityRating value) {
    security_.setMessage(value);
    // The bit is set only after setMessage returns, so a value that setMessage rejects leaves
    // hasSecurity unchanged.
    bitField0_ |= 0x2;
    return this;
  }

  /** Merges into a value already set, field by field, or sets it. */
  public PartnerService$Response$PackageReputation$Builder mergeSecurity(PartnerService$SecurityRating value) {
    security_.mergeFrom(value);
    bitField0_ |= 0x2;
    return this;
  }

  public PartnerService$SecurityRating$Builder getSecurityBuilder() {
    // Asking for the sub-builder alone marks the field present: hasSecurity becomes true even if
    // nothing is edited, and the built message then reports a default rating as set.
    bitField0_ |= 0x2;
    onChanged();
    return security_.getBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder clearSecurity() {
    // The holder is reset first and then the bit is dropped, so getSecurity afterwards returns the
    // default instance.
    security_.clear();
    bitField0_ &= ~0x2;
    return this;
  }

  public boolean hasGreyware() {
    return (bitField0_ & 0x4) == 0x4;
  }

  public PartnerService$GreywareRating getGreyware() {
    return greyware_.getMessage();
  }

  public PartnerService$GreywareRatingOrBuilder getGreywareOrBuilder() {
    return greyware_.getMessageOrBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder setGreyware(PartnerService$GreywareRating value) {
    greyware_.setMessage(value);
    bitField0_ |= 0x4;
    return this;
  }

  /** Merges into a value already set, field by field, or sets it. */
  public PartnerService$Response$PackageReputation$Builder mergeGreyware(PartnerService$GreywareRating value) {
    greyware_.mergeFrom(value);
    bitField0_ |= 0x4;
    return this;
  }

  public PartnerService$GreywareRating$Builder getGreywareBuilder() {
    // As with getSecurityBuilder, merely fetching this builder marks greyware as present.
    bitField0_ |= 0x4;
    onChanged();
    return greyware_.getBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder clearGreyware() {
    greyware_.clear();
    bitField0_ &= ~0x4;
    return this;
  }

  public boolean hasPerformance() {
    return (bitField0_ & 0x8) == 0x8;
  }

  public PartnerService$PerformanceRating getPerformance() {
    return performance_.getMessage();
  }

  public PartnerService$PerformanceRatingOrBuilder getPerformanceOrBuilder() {
    return performance_.getMessageOrBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder setPerformance(PartnerService$PerformanceRating value) {
    performance_.setMessage(value);
    bitField0_ |= 0x8;
    return this;
  }

  /** Merges into a value already set, field by field, or sets it. */
  public PartnerService$Response$PackageReputation$Builder mergePerformance(PartnerService$PerformanceRating value) {
    performance_.mergeFrom(value);
    bitField0_ |= 0x8;
    return this;
  }

  public PartnerService$PerformanceRating$Builder getPerformanceBuilder() {
    // Merely fetching this builder marks performance as present.
    bitField0_ |= 0x8;
    onChanged();
    return performance_.getBuilder();
  }

  public PartnerService$Response$PackageReputation$Builder clearPerformance() {
    // After clearing, getPerformance returns the default rating and hasPerformance returns false.
    performance_.clear();
    bitField0_ &= ~0x8;
    return this;
  }
}
