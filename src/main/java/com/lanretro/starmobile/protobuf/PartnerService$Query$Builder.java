/*
 * Collects the fields of a partnerservice.Query before they are fixed into an immutable message.
 * Setters and mergeFrom write into private fields and a presence bit mask. buildPartial hands
 * these to the message constructor and copies the package list, and build adds the message's
 * isInitialized check on top. Stream input is decoded by PartnerService$Query.PARSER, and the
 * result is merged like any other message, so parsing and merging share one path. The partner key
 * is held as either a String or a UTF-8 ByteString, and its getters convert it lazily.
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
 * Builder of {@code partnerservice.Query} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$Query$Builder extends GeneratedMessage.Builder<PartnerService$Query$Builder>
    implements PartnerService$QueryOrBuilder {
  /**
   * Presence bits: 0x1 for partnerKey_ and 0x2 for clientGuid_. packages_ has no bit; its size
   * alone shows whether it holds entries.
   */
  private int bitField0_;
  /**
   * Holds the same text as either a String or a ByteString; whichever getter ran last leaves its
   * form cached here.
   */
  private Object partnerKey_ = "";
  private ByteString clientGuid_ = ByteString.EMPTY;
  /**
   * Never reassigned, only cleared or appended to; buildPartial copies it, so built messages do
   * not see later edits.
   */
  private final List<PartnerService$Query$PackageInfo> packages_ = new ArrayList<PartnerService$Query$PackageInfo>();

  PartnerService$Query$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$Query$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$Query$Builder create() {
    return new PartnerService$Query$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_Query_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$Query.class, PartnerService$Query$Builder.class);
  }

  @Override
  public PartnerService$Query$Builder clear() {
    super.clear();
    bitField0_ = 0;
    partnerKey_ = "";
    clientGuid_ = ByteString.EMPTY;
    packages_.clear();
    return this;
  }

  @Override
  public PartnerService$Query$Builder clone() {
    // Goes through buildPartial, so a builder that lacks a required field can still be copied
    // without an exception.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$Query getDefaultInstanceForType() {
    return PartnerService$Query.getDefaultInstance();
  }

  @Override
  public PartnerService$Query build() {
    PartnerService$Query result = buildPartial();
    // Unlike buildPartial, this throws an UninitializedMessageException when the message's
    // isInitialized reports false.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$Query buildPartial() {
    PartnerService$Query result = new PartnerService$Query(this);
    result.bitField0_ = bitField0_;
    result.partnerKey_ = partnerKey_;
    result.clientGuid_ = clientGuid_;
    // Copying before wrapping detaches the message's list, so adding a package to this builder
    // afterwards leaves already built messages unchanged.
    result.packages_ = Collections.unmodifiableList(new ArrayList<PartnerService$Query$PackageInfo>(packages_));
    onBuilt();
    return result;
  }

  public PartnerService$Query$Builder mergeFrom(PartnerService$Query other) {
    // This is an identity check against the shared default instance, which has nothing set, so
    // merging it would change nothing.
    if (other == PartnerService$Query.getDefaultInstance()) {
      return this;
    }
    if (other.hasPartnerKey()) {
      // The raw String or ByteString is copied as is, so merging never forces a UTF-8 conversion.
      bitField0_ |= 0x1;
      partnerKey_ = other.partnerKey_;
    }
    if (other.hasClientGuid()) {
      setClientGuid(other.getClientGuid());
    }
    // Entries are appended, not replaced: merging [b, c] into a builder holding [a] gives [a, b,
    // c], and duplicates are kept.
    packages_.addAll(other.packages_);
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$Query$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // An IOException that is not an InvalidProtocolBufferException leaves parsed null, so nothing
    // is merged before it propagates.
    PartnerService$Query parsed = null;
    try {
      parsed = PartnerService$Query.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$Query) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasPartnerKey() {
    return (bitField0_ & 0x1) == 0x1;
  }

  public String getPartnerKey() {
    Object ref = partnerKey_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // The decoded String replaces the stored ByteString, so later calls return it without decoding
    // again.
    String s = ((ByteString) ref).toStringUtf8();
    partnerKey_ = s;
    return s;
  }

  public ByteString getPartnerKeyBytes() {
    Object ref = partnerKey_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      partnerKey_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$Query$Builder setPartnerKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x1;
    partnerKey_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$Builder clearPartnerKey() {
    bitField0_ &= ~0x1;
    // After clearing, getPartnerKey returns an empty string and hasPartnerKey returns false, so
    // only hasPartnerKey tells an unset key from an empty one.
    partnerKey_ = "";
    onChanged();
    return this;
  }

  public boolean hasClientGuid() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public ByteString getClientGuid() {
    return clientGuid_;
  }

  public PartnerService$Query$Builder setClientGuid(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x2;
    clientGuid_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$Builder clearClientGuid() {
    bitField0_ &= ~0x2;
    clientGuid_ = ByteString.EMPTY;
    onChanged();
    return this;
  }

  public List<PartnerService$Query$PackageInfo> getPackagesList() {
    // Returns a read-only live view: later add, set or clear calls on this builder show through
    // it.
    return Collections.unmodifiableList(packages_);
  }

  public int getPackagesCount() {
    return packages_.size();
  }

  public PartnerService$Query$PackageInfo getPackages(int index) {
    return packages_.get(index);
  }

  public PartnerService$Query$Builder setPackages(int index, PartnerService$Query$PackageInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The index must lie between 0 and getPackagesCount() - 1; ArrayList.set throws
    // IndexOutOfBoundsException otherwise and never appends.
    packages_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$Query$Builder addPackages(PartnerService$Query$PackageInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    packages_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$Query$Builder clearPackages() {
    packages_.clear();
    onChanged();
    return this;
  }

  public List<? extends PartnerService$Query$PackageInfoOrBuilder> getPackagesOrBuilderList() {
    return getPackagesList();
  }

  public PartnerService$Query$PackageInfoOrBuilder getPackagesOrBuilder(int index) {
    // Entries are stored as built messages, so each element serves as its own OrBuilder view.
    return packages_.get(index);
  }
}
