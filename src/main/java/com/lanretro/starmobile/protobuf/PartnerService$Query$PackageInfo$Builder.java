/*
 * Gathers the eight fields of one partnerservice.Query.PackageInfo entry: two byte fields, four
 * strings, an int and two lists of byte strings. Each setter stores its value and sets a presence
 * bit. mergeFrom overwrites the singular fields that are present and appends list entries.
 * buildPartial passes everything to the message constructor with copied lists, and build also
 * rejects a message whose isInitialized is false. Stream input is parsed by
 * PartnerService$Query$PackageInfo.PARSER and merged through the same mergeFrom. String fields are
 * held as a String or a ByteString and are converted the first time they are read in the other
 * form.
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
 * Builder of {@code partnerservice.Query.PackageInfo} (protoc 2.5.0's Builder API). Singular
 * fields record their presence under the message's own bits; repeated fields are lists copied into
 * the message when it is built.
 */
public final class PartnerService$Query$PackageInfo$Builder extends GeneratedMessage.Builder<PartnerService$Query$PackageInfo$Builder>
    implements PartnerService$Query$PackageInfoOrBuilder {
  /**
   * Presence bits: 0x1 fileSha2_, 0x2 packageName_, 0x4 cookie_, 0x8 marketName_, 0x10 marketUrl_
   * and 0x20 versionName_; the two lists carry no bit. For example, after setPackageName and
   * setCookie the mask is 0x6.
   */
  private int bitField0_;
  private ByteString fileSha2_ = ByteString.EMPTY;
  /**
   * Like marketName_, marketUrl_ and versionName_, this holds the text as a String or a
   * ByteString, whichever form was last set or requested.
   */
  private Object packageName_ = "";
  /**
   * Both lists are never reassigned, only cleared or edited in place; buildPartial copies them
   * into each message.
   */
  private final List<ByteString> signerKeys_ = new ArrayList<ByteString>();
  /**
   * Reads as 0 when unset, the same as an explicit 0; only hasCookie tells the two apart.
   */
  private int cookie_ = 0;
  private Object marketName_ = "";
  private Object marketUrl_ = "";
  private Object versionName_ = "";
  private final List<ByteString> signerKeysSha2_ = new ArrayList<ByteString>();

  PartnerService$Query$PackageInfo$Builder() {
  }

  /** parent is the GeneratedMessage.BuilderParent that newBuilderForType hands on. */
  PartnerService$Query$PackageInfo$Builder(Object parent) {
    super(PartnerService$SecurityRating.builderParent(parent));
  }

  static PartnerService$Query$PackageInfo$Builder create() {
    return new PartnerService$Query$PackageInfo$Builder();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return PartnerService.internal_static_partnerservice_Query_PackageInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(PartnerService$Query$PackageInfo.class, PartnerService$Query$PackageInfo$Builder.class);
  }

  @Override
  public PartnerService$Query$PackageInfo$Builder clear() {
    super.clear();
    // Every field and bit returns to its initializer value, so a cleared builder matches a newly
    // created one.
    bitField0_ = 0;
    fileSha2_ = ByteString.EMPTY;
    packageName_ = "";
    signerKeys_.clear();
    cookie_ = 0;
    marketName_ = "";
    marketUrl_ = "";
    versionName_ = "";
    signerKeysSha2_.clear();
    return this;
  }

  @Override
  public PartnerService$Query$PackageInfo$Builder clone() {
    // Goes through buildPartial, so a copy succeeds even while required fields are missing.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public PartnerService$Query$PackageInfo getDefaultInstanceForType() {
    return PartnerService$Query$PackageInfo.getDefaultInstance();
  }

  @Override
  public PartnerService$Query$PackageInfo build() {
    PartnerService$Query$PackageInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PartnerService$Query$PackageInfo buildPartial() {
    PartnerService$Query$PackageInfo result = new PartnerService$Query$PackageInfo(this);
    result.bitField0_ = bitField0_;
    result.fileSha2_ = fileSha2_;
    result.packageName_ = packageName_;
    // Both lists are copied before wrapping, so later addSignerKeys or addSignerKeysSha2 calls do
    // not reach messages already built.
    result.signerKeys_ = Collections.unmodifiableList(new ArrayList<ByteString>(signerKeys_));
    result.cookie_ = cookie_;
    result.marketName_ = marketName_;
    result.marketUrl_ = marketUrl_;
    result.versionName_ = versionName_;
    result.signerKeysSha2_ = Collections.unmodifiableList(new ArrayList<ByteString>(signerKeysSha2_));
    onBuilt();
    return result;
  }

  public PartnerService$Query$PackageInfo$Builder mergeFrom(PartnerService$Query$PackageInfo other) {
    if (other == PartnerService$Query$PackageInfo.getDefaultInstance()) {
      return this;
    }
    // Byte and int fields go through their setters, while the string fields below copy the raw
    // String or ByteString and set their bit directly, so no UTF-8 conversion happens during a
    // merge.
    if (other.hasFileSha2()) {
      setFileSha2(other.getFileSha2());
    }
    if (other.hasPackageName()) {
      bitField0_ |= 0x2;
      packageName_ = other.packageName_;
    }
    // Entries are appended, not replaced: keys [k1] merged with [k2, k1] give [k1, k2, k1].
    signerKeys_.addAll(other.signerKeys_);
    if (other.hasCookie()) {
      setCookie(other.getCookie());
    }
    if (other.hasMarketName()) {
      bitField0_ |= 0x8;
      marketName_ = other.marketName_;
    }
    if (other.hasMarketUrl()) {
      bitField0_ |= 0x10;
      marketUrl_ = other.marketUrl_;
    }
    if (other.hasVersionName()) {
      bitField0_ |= 0x20;
      versionName_ = other.versionName_;
    }
    signerKeysSha2_.addAll(other.signerKeysSha2_);
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /** Whatever was read before a parse error is still merged, then the error is passed on. */
  @Override
  public PartnerService$Query$PackageInfo$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // An IOException that is not a protocol error leaves parsed null, so nothing is merged before
    // it propagates.
    PartnerService$Query$PackageInfo parsed = null;
    try {
      parsed = PartnerService$Query$PackageInfo.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (PartnerService$Query$PackageInfo) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  public boolean hasFileSha2() {
    return (bitField0_ & 0x1) == 0x1;
  }

  /**
   * Returns ByteString.EMPTY while unset, so an empty hash and a missing one look alike;
   * hasFileSha2 tells them apart.
   */
  public ByteString getFileSha2() {
    return fileSha2_;
  }

  public PartnerService$Query$PackageInfo$Builder setFileSha2(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x1;
    fileSha2_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearFileSha2() {
    bitField0_ &= ~0x1;
    fileSha2_ = ByteString.EMPTY;
    onChanged();
    return this;
  }

  public boolean hasPackageName() {
    return (bitField0_ & 0x2) == 0x2;
  }

  public String getPackageName() {
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // The decoded String replaces the stored bytes, so the next call returns it without decoding
    // again.
    String s = ((ByteString) ref).toStringUtf8();
    packageName_ = s;
    return s;
  }

  public ByteString getPackageNameBytes() {
    Object ref = packageName_;
    if (ref instanceof String) {
      // The encoded bytes replace the String, so repeated calls reuse one ByteString.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      packageName_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$Query$PackageInfo$Builder setPackageName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x2;
    packageName_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearPackageName() {
    bitField0_ &= ~0x2;
    packageName_ = "";
    onChanged();
    return this;
  }

  public List<ByteString> getSignerKeysList() {
    return Collections.unmodifiableList(signerKeys_);
  }

  public int getSignerKeysCount() {
    return signerKeys_.size();
  }

  public ByteString getSignerKeys(int index) {
    return signerKeys_.get(index);
  }

  /**
   * The index must lie between 0 and getSignerKeysCount() - 1; ArrayList.set throws
   * IndexOutOfBoundsException otherwise.
   */
  public PartnerService$Query$PackageInfo$Builder setSignerKeys(int index, ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    signerKeys_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder addSignerKeys(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    signerKeys_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearSignerKeys() {
    signerKeys_.clear();
    onChanged();
    return this;
  }

  public boolean hasCookie() {
    return (bitField0_ & 0x4) == 0x4;
  }

  public int getCookie() {
    return cookie_;
  }

  /**
   * Any int is accepted. uint32 values above 2147483647 are carried as negative ints, for example
   * 4294967295 as -1.
   */
  public PartnerService$Query$PackageInfo$Builder setCookie(int value) {
    bitField0_ |= 0x4;
    cookie_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearCookie() {
    bitField0_ &= ~0x4;
    cookie_ = 0;
    onChanged();
    return this;
  }

  public boolean hasMarketName() {
    return (bitField0_ & 0x8) == 0x8;
  }

  public String getMarketName() {
    Object ref = marketName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    marketName_ = s;
    return s;
  }

  public ByteString getMarketNameBytes() {
    Object ref = marketName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      marketName_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$Query$PackageInfo$Builder setMarketName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x8;
    marketName_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearMarketName() {
    bitField0_ &= ~0x8;
    marketName_ = "";
    onChanged();
    return this;
  }

  public boolean hasMarketUrl() {
    return (bitField0_ & 0x10) == 0x10;
  }

  public String getMarketUrl() {
    Object ref = marketUrl_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    marketUrl_ = s;
    return s;
  }

  public ByteString getMarketUrlBytes() {
    Object ref = marketUrl_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      marketUrl_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$Query$PackageInfo$Builder setMarketUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x10;
    marketUrl_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearMarketUrl() {
    bitField0_ &= ~0x10;
    marketUrl_ = "";
    onChanged();
    return this;
  }

  public boolean hasVersionName() {
    return (bitField0_ & 0x20) == 0x20;
  }

  public String getVersionName() {
    Object ref = versionName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    versionName_ = s;
    return s;
  }

  public ByteString getVersionNameBytes() {
    Object ref = versionName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      versionName_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public PartnerService$Query$PackageInfo$Builder setVersionName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x20;
    versionName_ = value;
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearVersionName() {
    bitField0_ &= ~0x20;
    versionName_ = "";
    onChanged();
    return this;
  }

  public List<ByteString> getSignerKeysSha2List() {
    // Returns a read-only view that tracks later add, set and clear calls on this builder.
    return Collections.unmodifiableList(signerKeysSha2_);
  }

  public int getSignerKeysSha2Count() {
    return signerKeysSha2_.size();
  }

  public ByteString getSignerKeysSha2(int index) {
    return signerKeysSha2_.get(index);
  }

  public PartnerService$Query$PackageInfo$Builder setSignerKeysSha2(int index, ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    signerKeysSha2_.set(index, value);
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder addSignerKeysSha2(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Entries keep the order in which they were added, and duplicates are not removed.
    signerKeysSha2_.add(value);
    onChanged();
    return this;
  }

  public PartnerService$Query$PackageInfo$Builder clearSignerKeysSha2() {
    signerKeysSha2_.clear();
    onChanged();
    return this;
  }
}
