/*
 * Keeps first_seen_date and prevalence_band, each with its own presence bit in bitField0_, and
 * copies the values and bits into a new message in buildPartial; build also enforces
 * initialization. Merging copies only fields set in the source, and a stream merge still applies
 * whatever was read before a parse error.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder of {@code partnerservice.AppContext} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$AppContext$Builder extends GeneratedMessage.Builder<PartnerService$AppContext$Builder>
    implements PartnerService$AppContextOrBuilder {
  /**
   * Bit 0x1 marks first_seen_date and 0x2 marks prevalence_band: setting both gives 0x3, and
   * clearing first_seen_date then leaves 0x2.
   */
  private int bitField0_;
  /**
   * Both fields are unsigned on the wire but held in a Java int, so a value of 0xFFFFFFFF reads
   * back as -1.
   */
  private int firstSeenDate_ = 0;
  private int prevalenceBand_ = 0;

  PartnerService$AppContext$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$AppContext$Builder(Object parent) {
    // The untyped parent passes through builderParent before the superclass gets it.
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$AppContext$Builder create() {
    return new PartnerService$AppContext$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_AppContext_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$AppContext.class, PartnerService$AppContext$Builder.class);
  }

  @Override
  public PartnerService$AppContext$Builder clear() {
    super.clear();
    bitField0_ = 0;
    firstSeenDate_ = 0;
    prevalenceBand_ = 0;
    return this;
  }

  @Override
  public PartnerService$AppContext$Builder clone() {
    // Cloning copies through buildPartial, so it works even with required fields unset.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$AppContext getDefaultInstanceForType() {
    return PartnerService$AppContext.getDefaultInstance();
  }

  @Override
  public PartnerService$AppContext build() {
    PartnerService$AppContext result = buildPartial();
    // With either required field unset, isInitialized is false and build throws, unlike
    // buildPartial.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$AppContext buildPartial() {
    PartnerService$AppContext result = new PartnerService$AppContext(this);
    // Presence bits move across unchanged, so the message reports its has-values exactly as the
    // builder did.
    result.bitField0_ = bitField0_;
    result.firstSeenDate_ = firstSeenDate_;
    result.prevalenceBand_ = prevalenceBand_;
    onBuilt();
    return result;
  }

  public PartnerService$AppContext$Builder mergeFrom(PartnerService$AppContext other) {
    // The default instance holds nothing to merge, and returning early also skips onChanged.
    if (other == PartnerService$AppContext.getDefaultInstance()) {
      return this;
    }
    // Each field is taken only when it is set in the source, so a source holding just
    // prevalence_band 3 leaves first_seen_date untouched.
    if (other.hasFirstSeenDate()) {
      setFirstSeenDate(other.getFirstSeenDate());
    }
    if (other.hasPrevalenceBand()) {
      setPrevalenceBand(other.getPrevalenceBand());
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$AppContext$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$AppContext parsed = null;
    try {
      parsed = PartnerService$AppContext.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$AppContext) e.getUnfinishedMessage();
      throw e;
    } finally {
      // Nothing is merged when the error carried no unfinished message, and the error itself is
      // rethrown either way.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasFirstSeenDate() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public int getFirstSeenDate() {
    return firstSeenDate_;
  }

  public PartnerService$AppContext$Builder setFirstSeenDate(int value) {
    bitField0_ |= 0x1;
    firstSeenDate_ = value;
    onChanged();
    return this;
  }

  public PartnerService$AppContext$Builder clearFirstSeenDate() {
    bitField0_ &= ~0x1;
    firstSeenDate_ = 0;
    onChanged();
    return this;
  }

  public boolean hasPrevalenceBand() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public int getPrevalenceBand() {
    return prevalenceBand_;
  }

  public PartnerService$AppContext$Builder setPrevalenceBand(int value) {
    bitField0_ |= 0x2;
    prevalenceBand_ = value;
    onChanged();
    return this;
  }

  public PartnerService$AppContext$Builder clearPrevalenceBand() {
    // Clearing removes only bit 0x2 and zeroes the value, leaving bit 0x1 untouched.
    bitField0_ &= ~0x2;
    prevalenceBand_ = 0;
    onChanged();
    return this;
  }
}
