/*
 * Builder for a PerformanceRating message, which has six optional ScoreRating fields and one
 * repeated list of PerformanceAttr enum values. Each optional field owns one bit of bitField0_, in
 * field order: battery background 0x1, battery foreground 0x2, network background 0x4, network
 * overall 0x8, network background mobile 0x10 and network overall mobile 0x20. The mask therefore
 * ranges from 0 to 0x3F. Every optional field defaults to UNKNOWN, so the has-methods, not the
 * value, tell set from unset. buildPartial copies the mask, the six values and a frozen copy of
 * perfList_.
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
 * Builder of {@code partnerservice.PerformanceRating} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$PerformanceRating$Builder extends GeneratedMessage.Builder<PartnerService$PerformanceRating$Builder>
    implements PartnerService$PerformanceRatingOrBuilder {
  /**
   * Presence mask: no bit above 0x20 is ever set here. buildPartial passes the whole mask to the
   * message, so the message answers the same has-queries.
   */
  private int bitField0_;
  /**
   * UNKNOWN is both the initial value and what the clear methods restore. An unset field and one
   * set to UNKNOWN therefore read alike except through hasBatteryBackground.
   */
  private PartnerService$PerformanceRating$ScoreRating batteryBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  private PartnerService$PerformanceRating$ScoreRating batteryForeground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  private PartnerService$PerformanceRating$ScoreRating networkBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  private PartnerService$PerformanceRating$ScoreRating networkOverall_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  /**
   * Holds enum values in insertion order and allows duplicates. add and set reject nulls before
   * the list is touched.
   */
  private final List<PartnerService$PerformanceAttr> perfList_ = new ArrayList<PartnerService$PerformanceAttr>();
  private PartnerService$PerformanceRating$ScoreRating networkBackgroundMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
  private PartnerService$PerformanceRating$ScoreRating networkOverallMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;

  PartnerService$PerformanceRating$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$PerformanceRating$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$PerformanceRating$Builder create() {
    return new PartnerService$PerformanceRating$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_PerformanceRating_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$PerformanceRating.class, PartnerService$PerformanceRating$Builder.class);
  }

  @Override
  public PartnerService$PerformanceRating$Builder clear() {
    super.clear();
    // One assignment resets all six presence bits. Each value is then put back to UNKNOWN so the
    // getters match a fresh builder.
    bitField0_ = 0;
    batteryBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    batteryForeground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    networkBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    networkOverall_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    // The perf list has no presence bit, so emptying it is its whole reset.
    perfList_.clear();
    networkBackgroundMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    networkOverallMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    return this;
  }

  @Override
  public PartnerService$PerformanceRating$Builder clone() {
    // The clone gets its own list and mask by merging a buildPartial snapshot into a fresh
    // builder, so later edits here do not reach it.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$PerformanceRating getDefaultInstanceForType() {
    return PartnerService$PerformanceRating.getDefaultInstance();
  }

  @Override
  public PartnerService$PerformanceRating build() {
    PartnerService$PerformanceRating result = buildPartial();
    // The check runs on the built message, so the builder's state survives when this throws.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$PerformanceRating buildPartial() {
    PartnerService$PerformanceRating result = new PartnerService$PerformanceRating(this);
    // The same mask travels with the values, so the message answers has-queries exactly as the
    // builder did at this moment.
    result.bitField0_ = bitField0_;
    result.batteryBackground_ = batteryBackground_;
    result.batteryForeground_ = batteryForeground_;
    result.networkBackground_ = networkBackground_;
    result.networkOverall_ = networkOverall_;
    // Copying before wrapping keeps later addPerfList calls out of the built message.
    result.perfList_ = Collections.unmodifiableList(new ArrayList<PartnerService$PerformanceAttr>(perfList_));
    result.networkBackgroundMobile_ = networkBackgroundMobile_;
    result.networkOverallMobile_ = networkOverallMobile_;
    onBuilt();
    return result;
  }

  public PartnerService$PerformanceRating$Builder mergeFrom(PartnerService$PerformanceRating other) {
    // The shared default instance is skipped by identity, since it has nothing present to merge.
    if (other == PartnerService$PerformanceRating.getDefaultInstance()) {
      return this;
    }
    // Each present field goes through its setter, which raises the matching bit. For example, if
    // other has only battery foreground set, mask 0x1 becomes 0x3 and the other fields stay as
    // they were.
    if (other.hasBatteryBackground()) {
      setBatteryBackground(other.getBatteryBackground());
    }
    if (other.hasBatteryForeground()) {
      setBatteryForeground(other.getBatteryForeground());
    }
    if (other.hasNetworkBackground()) {
      setNetworkBackground(other.getNetworkBackground());
    }
    if (other.hasNetworkOverall()) {
      setNetworkOverall(other.getNetworkOverall());
    }
    // Entries are appended, not replaced: merging [A, B] into a builder holding [B] gives [B, A,
    // B].
    perfList_.addAll(other.perfList_);
    if (other.hasNetworkBackgroundMobile()) {
      setNetworkBackgroundMobile(other.getNetworkBackgroundMobile());
    }
    if (other.hasNetworkOverallMobile()) {
      setNetworkOverallMobile(other.getNetworkOverallMobile());
    }
    // Unknown fields from other are merged too, so they are kept when the builder is built again.
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$PerformanceRating$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$PerformanceRating parsed = null;
    try {
      parsed = PartnerService$PerformanceRating.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partial message from a failed parse is still merged in the finally block before the
      // exception propagates.
      parsed = (PartnerService$PerformanceRating) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasBatteryBackground() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public PartnerService$PerformanceRating$ScoreRating getBatteryBackground() {
    return batteryBackground_;
  }

  public PartnerService$PerformanceRating$Builder setBatteryBackground(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Raises bit 0x1 even when the value is UNKNOWN, so an explicit UNKNOWN stays distinct from
    // absence.
    bitField0_ |= 0x1;
    batteryBackground_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearBatteryBackground() {
    // Clears only this field's bit, so mask 0x3F becomes 0x3E.
    bitField0_ &= ~0x1;
    batteryBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }

  public boolean hasBatteryForeground() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public PartnerService$PerformanceRating$ScoreRating getBatteryForeground() {
    return batteryForeground_;
  }

  public PartnerService$PerformanceRating$Builder setBatteryForeground(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x2;
    batteryForeground_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearBatteryForeground() {
    // Clears only bit 0x2. For example, mask 0x3 becomes 0x1, and battery background stays
    // present.
    bitField0_ &= ~0x2;
    batteryForeground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }

  public boolean hasNetworkBackground() {
    return (bitField0_ & 0x4) == 0x4;
  }

  public PartnerService$PerformanceRating$ScoreRating getNetworkBackground() {
    return networkBackground_;
  }

  public PartnerService$PerformanceRating$Builder setNetworkBackground(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x4 belongs to network background alone, and setting it leaves the other five bits
    // unchanged.
    bitField0_ |= 0x4;
    networkBackground_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearNetworkBackground() {
    bitField0_ &= ~0x4;
    networkBackground_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }

  public boolean hasNetworkOverall() {
    return (bitField0_ & 0x8) == 0x8;
  }

  public PartnerService$PerformanceRating$ScoreRating getNetworkOverall() {
    return networkOverall_;
  }

  public PartnerService$PerformanceRating$Builder setNetworkOverall(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x8;
    networkOverall_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearNetworkOverall() {
    // Clears bit 0x8. For example, mask 0x0C becomes 0x04.
    bitField0_ &= ~0x8;
    networkOverall_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }

  public List<PartnerService$PerformanceAttr> getPerfListList() {
    // This is a read-only view of the live list, not a snapshot, so later adds on this builder
    // appear in it.
    return Collections.unmodifiableList(perfList_);
  }

  public int getPerfListCount() {
    return perfList_.size();
  }

  public PartnerService$PerformanceAttr getPerfList(int index) {
    // An index outside 0 to count-1 throws IndexOutOfBoundsException.
    return perfList_.get(index);
  }

  public PartnerService$PerformanceRating$Builder setPerfList(int index, PartnerService$PerformanceAttr value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // set never grows the list, and an index equal to the count throws instead of appending.
    perfList_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder addPerfList(PartnerService$PerformanceAttr value) {
    if (value == null) {
      throw new NullPointerException();
    }
    perfList_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearPerfList() {
    perfList_.clear();
    onChanged();
    return this;
  }

  public boolean hasNetworkBackgroundMobile() {
    // Bit 0x10 follows 0x8 because the repeated perf list, which comes between them in field
    // order, needs no presence bit.
    return (bitField0_ & 0x10) == 0x10;
  }

  public PartnerService$PerformanceRating$ScoreRating getNetworkBackgroundMobile() {
    return networkBackgroundMobile_;
  }

  public PartnerService$PerformanceRating$Builder setNetworkBackgroundMobile(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x10;
    networkBackgroundMobile_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearNetworkBackgroundMobile() {
    bitField0_ &= ~0x10;
    networkBackgroundMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }

  public boolean hasNetworkOverallMobile() {
    // 0x20 is the highest bit used, so with all six fields set the mask is 0x3F.
    return (bitField0_ & 0x20) == 0x20;
  }

  public PartnerService$PerformanceRating$ScoreRating getNetworkOverallMobile() {
    return networkOverallMobile_;
  }

  public PartnerService$PerformanceRating$Builder setNetworkOverallMobile(PartnerService$PerformanceRating$ScoreRating value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x20;
    networkOverallMobile_ = value;
    onChanged();
    return this;
  }

  public PartnerService$PerformanceRating$Builder clearNetworkOverallMobile() {
    // Clears bit 0x20. For example, mask 0x3F becomes 0x1F.
    bitField0_ &= ~0x20;
    networkOverallMobile_ = PartnerService$PerformanceRating$ScoreRating.UNKNOWN;
    onChanged();
    return this;
  }
}
