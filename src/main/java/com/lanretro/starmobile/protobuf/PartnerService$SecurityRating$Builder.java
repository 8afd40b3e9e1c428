/*
 * Mutable builder that collects a SecurityRating's score and its two optional context
 * sub-messages, then copies them into an immutable message. Setters record presence in bitField0_,
 * and buildPartial copies that word unchanged into the message, whose has-methods test the same
 * masks. The two contexts live in SingleFieldBuilders, which hold either a finished message or a
 * nested builder and turn into messages only at buildPartial. build is buildPartial plus the
 * required-field check, and clone and the stream mergeFrom both end in the message mergeFrom.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;

/**
 * Builder of {@code partnerservice.SecurityRating} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$SecurityRating$Builder extends GeneratedMessage.Builder<PartnerService$SecurityRating$Builder>
    implements PartnerService$SecurityRatingOrBuilder {
  /**
   * Bit 0x1 marks score as set, 0x2 the app context and 0x4 the apk context. The message uses the
   * same layout, so the word is copied across as it stands.
   */
  private int bitField0_;
  /**
   * HIGH_BAD is what getScore reports while score is unset; clear and clearScore restore it,
   * matching the message's initFields.
   */
  private PartnerService$SecurityRating$ScoreRating score_ = PartnerService$SecurityRating$ScoreRating.HIGH_BAD;
  /**
   * Starts at AppContext's default instance, so getAppContext returns that default rather than
   * null while the field is unset.
   */
  private final SingleFieldBuilder<PartnerService$AppContext, PartnerService$AppContext$Builder, PartnerService$AppContextOrBuilder> appContext_ =
      new SingleFieldBuilder<PartnerService$AppContext, PartnerService$AppContext$Builder, PartnerService$AppContextOrBuilder>(PartnerService$AppContext.getDefaultInstance(), getParentForChildren(), isClean());
  private final SingleFieldBuilder<PartnerService$ApkContext, PartnerService$ApkContext$Builder, PartnerService$ApkContextOrBuilder> apkContext_ =
      new SingleFieldBuilder<PartnerService$ApkContext, PartnerService$ApkContext$Builder, PartnerService$ApkContextOrBuilder>(PartnerService$ApkContext.getDefaultInstance(), getParentForChildren(), isClean());

  PartnerService$SecurityRating$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$SecurityRating$Builder(Object parent) {
    // Passing the parent to the base constructor lets edits made in this builder be reported
    // upward through onChanged.
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$SecurityRating$Builder create() {
    return new PartnerService$SecurityRating$Builder();
  }

  /**
   * ensureFieldAccessorsInitialized binds the shared table to this Builder class's methods, so
   * reflective get and set on a builder go through the methods below.
   */
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_SecurityRating_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$SecurityRating.class, PartnerService$SecurityRating$Builder.class);
  }

  @Override
  public PartnerService$SecurityRating$Builder clear() {
    super.clear();
    bitField0_ = 0;
    score_ = PartnerService$SecurityRating$ScoreRating.HIGH_BAD;
    // The SingleFieldBuilder clears drop any nested builder and return each context to its default
    // instance; the presence bits were already zeroed above.
    appContext_.clear();
    apkContext_.clear();
    return this;
  }

  @Override
  public PartnerService$SecurityRating$Builder clone() {
    // Copies by building a partial message and merging it into a fresh builder, so the clone
    // shares no nested builders with this one. It works even without a score, because buildPartial
    // skips the required check.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$SecurityRating getDefaultInstanceForType() {
    return PartnerService$SecurityRating.getDefaultInstance();
  }

  @Override
  public PartnerService$SecurityRating build() {
    PartnerService$SecurityRating result = buildPartial();
    // Score is required, so a builder that never had a score set fails here; a context that is
    // present must also be complete.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$SecurityRating buildPartial() {
    // The message constructor takes this builder's unknown fields; the lines below then write
    // straight into the message's package-private members.
    PartnerService$SecurityRating result = new PartnerService$SecurityRating(this);
    result.bitField0_ = bitField0_;
    result.score_ = score_;
    result.appContext_ = appContext_.build();
    result.apkContext_ = apkContext_.build();
    // onBuilt marks the builder clean, so the next change notifies any parent builder again.
    onBuilt();
    return result;
  }

  public PartnerService$SecurityRating$Builder mergeFrom(PartnerService$SecurityRating other) {
    // Merging the shared default instance would change nothing, so the method returns early by
    // identity; an empty but distinct message still goes through the checks below.
    if (other == PartnerService$SecurityRating.getDefaultInstance()) {
      return this;
    }
    // Only fields set in other are taken. A score replaces the one held here, while each context
    // is merged field by field into any value already present.
    if (other.hasScore()) {
      setScore(other.getScore());
    }
    if (other.hasAppContext()) {
      mergeAppContext(other.getAppContext());
    }
    if (other.hasApkContext()) {
      mergeApkContext(other.getApkContext());
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$SecurityRating$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$SecurityRating parsed = null;
    try {
      parsed = PartnerService$SecurityRating.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$SecurityRating) e.getUnfinishedMessage();
      throw e;
    } finally {
      // parsed stays null when an IOException that is not an InvalidProtocolBufferException
      // escapes, so in that case nothing is merged.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasScore() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public PartnerService$SecurityRating$ScoreRating getScore() {
    return score_;
  }

  public PartnerService$SecurityRating$Builder setScore(PartnerService$SecurityRating$ScoreRating value) {
    // Enum fields reject null. The presence bit is set only after this check, so a rejected call
    // leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x1;
    score_ = value;
    onChanged();
    return this;
  }

  public PartnerService$SecurityRating$Builder clearScore() {
    // Clearing both the bit and the value keeps an absent score reading HIGH_BAD, just as in a
    // freshly parsed message.
    bitField0_ &= ~0x1;
    score_ = PartnerService$SecurityRating$ScoreRating.HIGH_BAD;
    onChanged();
    return this;
  }

  public boolean hasAppContext() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public PartnerService$AppContext getAppContext() {
    return appContext_.getMessage();
  }

  public PartnerService$AppContextOrBuilder getAppContextOrBuilder() {
    return appContext_.getMessageOrBuilder();
  }

  public PartnerService$SecurityRating$Builder setAppContext(PartnerService$AppContext value) {
    appContext_.setMessage(value);
    // The bit is set after setMessage, so if that call rejects the value, the presence flag stays
    // as it was.
    bitField0_ |= 0x2;
    return this;
  }

  /** Merges into a value already set, field by field, or sets it. */
  public PartnerService$SecurityRating$Builder mergeAppContext(PartnerService$AppContext value) {
    // While the holder still has the default instance, value is taken as it stands; otherwise a
    // nested builder is created and value is merged into it. The bit is set either way, even for
    // an empty value.
    appContext_.mergeFrom(value);
    bitField0_ |= 0x2;
    return this;
  }

  public PartnerService$AppContext$Builder getAppContextBuilder() {
    // Asking for the nested builder marks the field present at once, even if the caller never
    // edits it, so a later build writes an app context that is at least the default one.
    bitField0_ |= 0x2;
    onChanged();
    return appContext_.getBuilder();
  }

  public PartnerService$SecurityRating$Builder clearAppContext() {
    appContext_.clear();
    // The SingleFieldBuilder's clear does its own change notification, which is why no onChanged
    // call follows here as it does in clearScore.
    bitField0_ &= ~0x2;
    return this;
  }

  public boolean hasApkContext() {
    return (bitField0_ & 0x4) == 0x4;
  }

  public PartnerService$ApkContext getApkContext() {
    return apkContext_.getMessage();
  }

  public PartnerService$ApkContextOrBuilder getApkContextOrBuilder() {
    return apkContext_.getMessageOrBuilder();
  }

  public PartnerService$SecurityRating$Builder setApkContext(PartnerService$ApkContext value) {
    apkContext_.setMessage(value);
    bitField0_ |= 0x4;
    return this;
  }

  /** Merges into a value already set, field by field, or sets it. */
  public PartnerService$SecurityRating$Builder mergeApkContext(PartnerService$ApkContext value) {
    apkContext_.mergeFrom(value);
    bitField0_ |= 0x4;
    return this;
  }

  public PartnerService$ApkContext$Builder getApkContextBuilder() {
    // Like getAppContextBuilder, this marks the apk context present before any edit is made.
    bitField0_ |= 0x4;
    onChanged();
    return apkContext_.getBuilder();
  }

  public PartnerService$SecurityRating$Builder clearApkContext() {
    apkContext_.clear();
    bitField0_ &= ~0x4;
    return this;
  }
}
