/*
 * Holds inference_attributes with its presence bit and copies both into a new message in
 * buildPartial, while build adds the initialization check. Merging overwrites only fields the
 * source has set, and stream merging parses through PARSER first, so even a failed parse
 * contributes what it read.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder of {@code partnerservice.ApkContext} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$ApkContext$Builder extends GeneratedMessage.Builder<PartnerService$ApkContext$Builder>
    implements PartnerService$ApkContextOrBuilder {
  /**
   * Bit 0x1 set means inference_attributes was assigned, which tells an explicit 0 apart from an
   * unset field.
   */
  private int bitField0_;
  private long inferenceAttributes_ = 0L;

  PartnerService$ApkContext$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$ApkContext$Builder(Object parent) {
    // The untyped parent goes through builderParent before reaching the superclass.
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$ApkContext$Builder create() {
    return new PartnerService$ApkContext$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_ApkContext_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$ApkContext.class, PartnerService$ApkContext$Builder.class);
  }

  @Override
  public PartnerService$ApkContext$Builder clear() {
    super.clear();
    bitField0_ = 0;
    inferenceAttributes_ = 0L;
    return this;
  }

  @Override
  public PartnerService$ApkContext$Builder clone() {
    // Cloning goes through buildPartial, so a builder missing the required field can still be
    // cloned.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$ApkContext getDefaultInstanceForType() {
    return PartnerService$ApkContext.getDefaultInstance();
  }

  @Override
  public PartnerService$ApkContext build() {
    PartnerService$ApkContext result = buildPartial();
    // buildPartial skips this check; an unset required field makes isInitialized false, and the
    // throw follows.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$ApkContext buildPartial() {
    PartnerService$ApkContext result = new PartnerService$ApkContext(this);
    // Bits are copied as they are, so the message's has-method agrees with the builder's.
    result.bitField0_ = bitField0_;
    result.inferenceAttributes_ = inferenceAttributes_;
    onBuilt();
    return result;
  }

  public PartnerService$ApkContext$Builder mergeFrom(PartnerService$ApkContext other) {
    // Merging the default instance changes nothing, so the method returns before onChanged.
    if (other == PartnerService$ApkContext.getDefaultInstance()) {
      return this;
    }
    // For example, a builder holding 5 keeps 5 when the source lacks the field, and takes 7 when
    // the source holds 7.
    if (other.hasInferenceAttributes()) {
      setInferenceAttributes(other.getInferenceAttributes());
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$ApkContext$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PartnerService$ApkContext parsed = null;
    try {
      parsed = PartnerService$ApkContext.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$ApkContext) e.getUnfinishedMessage();
      throw e;
    } finally {
      // parsed is null when the error carried no unfinished message, and then nothing is merged.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasInferenceAttributes() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public long getInferenceAttributes() {
    return inferenceAttributes_;
  }

  public PartnerService$ApkContext$Builder setInferenceAttributes(long value) {
    bitField0_ |= 0x1;
    inferenceAttributes_ = value;
    onChanged();
    return this;
  }

  public PartnerService$ApkContext$Builder clearInferenceAttributes() {
    // Clearing also resets the value to 0, so the getter matches a fresh builder.
    bitField0_ &= ~0x1;
    inferenceAttributes_ = 0L;
    onChanged();
    return this;
  }
}
