/*
 * Builder for a GreywareRating message whose only field is a repeated list of GreywareRisk
 * messages. Additions and replacements go into libraryList_, a mutable list the builder owns.
 * buildPartial snapshots that list into an unmodifiable copy, so messages already built never see
 * later edits. Merging appends instead of replacing: mergeFrom(message) adds the other message's
 * items after the current ones, and the stream form parses a message and then merges it the same
 * way.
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
 * Builder of {@code partnerservice.GreywareRating} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$GreywareRating$Builder extends GeneratedMessage.Builder<PartnerService$GreywareRating$Builder>
    implements PartnerService$GreywareRatingOrBuilder {
  /**
   * Final and never replaced, only cleared or changed in place. Nulls are kept out because add and
   * set both throw before they touch the list.
   */
  private final List<PartnerService$GreywareRisk> libraryList_ = new ArrayList<PartnerService$GreywareRisk>();

  PartnerService$GreywareRating$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$GreywareRating$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$GreywareRating$Builder create() {
    return new PartnerService$GreywareRating$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_GreywareRating_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$GreywareRating.class, PartnerService$GreywareRating$Builder.class);
  }

  @Override
  public PartnerService$GreywareRating$Builder clear() {
    super.clear();
    // There are no presence bits here, so emptying the list is the whole reset.
    libraryList_.clear();
    return this;
  }

  @Override
  public PartnerService$GreywareRating$Builder clone() {
    // The clone starts with its own empty list, and mergeFrom appends the same GreywareRisk
    // elements into it.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$GreywareRating getDefaultInstanceForType() {
    return PartnerService$GreywareRating.getDefaultInstance();
  }

  @Override
  public PartnerService$GreywareRating build() {
    PartnerService$GreywareRating result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$GreywareRating buildPartial() {
    PartnerService$GreywareRating result = new PartnerService$GreywareRating(this);
    // Copying before wrapping matters: if the builder's list were wrapped directly, later add
    // calls would show through in the built message.
    result.libraryList_ = Collections.unmodifiableList(new ArrayList<PartnerService$GreywareRisk>(libraryList_));
    onBuilt();
    return result;
  }

  public PartnerService$GreywareRating$Builder mergeFrom(PartnerService$GreywareRating other) {
    // The shared default instance is skipped by identity, since it has no items to append.
    if (other == PartnerService$GreywareRating.getDefaultInstance()) {
      return this;
    }
    // Appends items, so merging a message with 2 items into a builder holding 3 leaves 5,
    // duplicates included.
    libraryList_.addAll(other.libraryList_);
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$GreywareRating$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$GreywareRating parsed = null;
    try {
      parsed = PartnerService$GreywareRating.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partial message from a failed parse is still merged in the finally block before the
      // exception propagates.
      parsed = (PartnerService$GreywareRating) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public List<PartnerService$GreywareRisk> getLibraryListList() {
    // This is a read-only view of the live list, not a snapshot, so later adds on this builder
    // appear in it.
    return Collections.unmodifiableList(libraryList_);
  }

  public int getLibraryListCount() {
    return libraryList_.size();
  }

  public PartnerService$GreywareRisk getLibraryList(int index) {
    return libraryList_.get(index);
  }

  public PartnerService$GreywareRating$Builder setLibraryList(int index, PartnerService$GreywareRisk value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list. set never
    // grows the list.
    libraryList_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$GreywareRating$Builder addLibraryList(PartnerService$GreywareRisk value) {
    if (value == null) {
      throw new NullPointerException();
    }
    libraryList_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$GreywareRating$Builder clearLibraryList() {
    libraryList_.clear();
    onChanged();
    return this;
  }

  public List<? extends PartnerService$GreywareRiskOrBuilder> getLibraryListOrBuilderList() {
    // The elements are finished messages, which already implement the OrBuilder view, so the
    // message list serves directly.
    return getLibraryListList();
  }

  public PartnerService$GreywareRiskOrBuilder getLibraryListOrBuilder(int index) {
    return libraryList_.get(index);
  }
}
