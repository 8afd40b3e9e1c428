/*
 * Mutable builder for a GreywareBehavior message that holds two optional enum fields, a behavior
 * name and a leak. Each setter stores its value and raises that field's bit in bitField0_: 0x1 for
 * the behavior name and 0x2 for the leak. This lets the has-methods tell an explicitly set default
 * apart from an unset field. buildPartial copies the bits and both values into a new message, and
 * build also rejects a result that reports itself uninitialized. Both merge paths end in
 * mergeFrom(message), which copies only the fields the other message marks present.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder of {@code partnerservice.GreywareBehavior} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$GreywareBehavior$Builder extends GeneratedMessage.Builder<PartnerService$GreywareBehavior$Builder>
    implements PartnerService$GreywareBehaviorOrBuilder {
  /**
   * Presence mask: 0x1 stays set while behaviorName_ holds a set value, and 0x2 does the same for
   * leak_. buildPartial copies the mask into the message unchanged.
   */
  private int bitField0_;
  /**
   * IN_CONTEXT_ADS is the starting value and is also what getBehaviorName returns while the field
   * is unset. clear and clearBehaviorName both restore it.
   */
  private PartnerService$GreywareBehavior$Behavior behaviorName_ = PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS;
  private PartnerService$GreywareBehavior$Leak leak_ = PartnerService$GreywareBehavior$Leak.INTERNET;

  PartnerService$GreywareBehavior$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$GreywareBehavior$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$GreywareBehavior$Builder create() {
    return new PartnerService$GreywareBehavior$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_GreywareBehavior_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$GreywareBehavior.class, PartnerService$GreywareBehavior$Builder.class);
  }

  @Override
  public PartnerService$GreywareBehavior$Builder clear() {
    super.clear();
    // Zeroing the mask makes both has-methods false, so a cleared builder reads like a fresh one
    // once the values are reset below.
    bitField0_ = 0;
    behaviorName_ = PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS;
    leak_ = PartnerService$GreywareBehavior$Leak.INTERNET;
    return this;
  }

  @Override
  public PartnerService$GreywareBehavior$Builder clone() {
    // The copy goes through buildPartial, so the clone has no parent and does not see later
    // changes to this builder. An uninitialized state is still copied without complaint.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$GreywareBehavior getDefaultInstanceForType() {
    return PartnerService$GreywareBehavior.getDefaultInstance();
  }

  @Override
  public PartnerService$GreywareBehavior build() {
    PartnerService$GreywareBehavior result = buildPartial();
    // The check runs on the built message, so the builder keeps its state when this throws.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$GreywareBehavior buildPartial() {
    // The message constructor receives this builder, and the fields are then assigned directly,
    // which needs same-package access.
    PartnerService$GreywareBehavior result = new PartnerService$GreywareBehavior(this);
    result.bitField0_ = bitField0_;
    result.behaviorName_ = behaviorName_;
    result.leak_ = leak_;
    onBuilt();
    return result;
  }

  public PartnerService$GreywareBehavior$Builder mergeFrom(PartnerService$GreywareBehavior other) {
    // Compares by identity with the shared default instance. Merging it would add nothing, so the
    // method returns without touching state or calling onChanged.
    if (other == PartnerService$GreywareBehavior.getDefaultInstance()) {
      return this;
    }
    // Only present fields overwrite. For example, if other has only the leak set, this builder's
    // behavior name and its 0x1 bit stay as they were.
    if (other.hasBehaviorName()) {
      setBehaviorName(other.getBehaviorName());
    }
    if (other.hasLeak()) {
      setLeak(other.getLeak());
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$GreywareBehavior$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$GreywareBehavior parsed = null;
    try {
      parsed = PartnerService$GreywareBehavior.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Keeps the partial message carried by the exception, so the finally block merges what was
      // read before the exception leaves.
      parsed = (PartnerService$GreywareBehavior) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasBehaviorName() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public PartnerService$GreywareBehavior$Behavior getBehaviorName() {
    return behaviorName_;
  }

  public PartnerService$GreywareBehavior$Builder setBehaviorName(PartnerService$GreywareBehavior$Behavior value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bit is raised even for IN_CONTEXT_ADS, so hasBehaviorName becomes true and an explicit
    // default stays distinct from an unset field.
    bitField0_ |= 0x1;
    behaviorName_ = value;
    onChanged();
    return this;
  }

  public PartnerService$GreywareBehavior$Builder clearBehaviorName() {
    // Clears only bit 0x1. For example, mask 0x3 becomes 0x2, and the leak stays present.
    bitField0_ &= ~0x1;
    behaviorName_ = PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS;
    onChanged();
    return this;
  }

  public boolean hasLeak() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public PartnerService$GreywareBehavior$Leak getLeak() {
    return leak_;
  }

  public PartnerService$GreywareBehavior$Builder setLeak(PartnerService$GreywareBehavior$Leak value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x2;
    leak_ = value;
    onChanged();
    return this;
  }

  public PartnerService$GreywareBehavior$Builder clearLeak() {
    // Clears only bit 0x2. For example, mask 0x3 becomes 0x1, and the value falls back to
    // INTERNET.
    bitField0_ &= ~0x2;
    leak_ = PartnerService$GreywareBehavior$Leak.INTERNET;
    onChanged();
    return this;
  }
}
