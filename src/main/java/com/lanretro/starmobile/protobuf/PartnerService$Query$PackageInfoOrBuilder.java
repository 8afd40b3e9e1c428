/*
 * Declares the read side of a PackageInfo that both the built message and its builder offer, so
 * code can inspect either one without building first.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.Query.PackageInfo} and its Builder. */
public interface PartnerService$Query$PackageInfoOrBuilder
    extends MessageOrBuilder {

  // optional bytes file_sha2 = 1;
  boolean hasFileSha2();
  /**
   * In the builder this is ByteString.EMPTY while unset, so hasFileSha2 is what tells absence
   * apart from empty bytes.
   */
  ByteString getFileSha2();

  // optional string package_name = 2;
  boolean hasPackageName();
  String getPackageName();
  /**
   * Gives the same text as getPackageName, encoded as UTF-8 bytes.
   */
  ByteString
      getPackageNameBytes();

  // repeated bytes signer_keys = 3;
  List<ByteString> getSignerKeysList();
  int getSignerKeysCount();
  /**
   * The index runs from 0 to getSignerKeysCount() - 1.
   */
  ByteString getSignerKeys(int index);

  // required uint32 cookie = 4;
  boolean hasCookie();
  /**
   * The uint32 value travels in a signed int, so values above 2147483647 read as negative.
   */
  int getCookie();

  // optional string market_name = 5;
  boolean hasMarketName();
  String getMarketName();
  ByteString
      getMarketNameBytes();

  // optional string market_url = 6;
  boolean hasMarketUrl();
  String getMarketUrl();
  ByteString
      getMarketUrlBytes();

  // optional string version_name = 7;
  boolean hasVersionName();
  String getVersionName();
  ByteString
      getVersionNameBytes();

  // repeated bytes signer_keys_sha2 = 8;
  List<ByteString> getSignerKeysSha2List();
  int getSignerKeysSha2Count();
  ByteString getSignerKeysSha2(int index);
}
