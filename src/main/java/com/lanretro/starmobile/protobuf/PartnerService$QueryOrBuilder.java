/*
 * Declares the read side of a Query that the message and its builder share, including typed access
 * to the nested package entries.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.Query} and its Builder. */
public interface PartnerService$QueryOrBuilder
    extends MessageOrBuilder {

  // required string partner_key = 1;
  boolean hasPartnerKey();
  String getPartnerKey();
  ByteString
      getPartnerKeyBytes();

  // optional bytes client_guid = 2;
  boolean hasClientGuid();
  ByteString getClientGuid();

  // repeated .partnerservice.Query.PackageInfo packages = 3;
  List<PartnerService$Query$PackageInfo> 
      getPackagesList();
  PartnerService$Query$PackageInfo getPackages(int index);
  int getPackagesCount();
  /**
   * Holds the same entries as getPackagesList, typed by their read interface; the builder returns
   * that very list.
   */
  List<? extends PartnerService$Query$PackageInfoOrBuilder> 
      getPackagesOrBuilderList();
  PartnerService$Query$PackageInfoOrBuilder getPackagesOrBuilder(
      int index);
}
