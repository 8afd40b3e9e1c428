/*
 * Decodes one partnerservice.Query.PackageInfo from a CodedInputStream per call, for the
 * PackageInfo builder's stream mergeFrom to merge into its fields.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.Query.PackageInfo}: reads through the message's parsing constructor. */
final class PartnerService$Query$PackageInfo$1 extends AbstractParser<PartnerService$Query$PackageInfo> {
  @Override
  public PartnerService$Query$PackageInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Required fields are left unchecked here; AbstractParser's parseFrom variants check them
    // after this returns.
    return new PartnerService$Query$PackageInfo(input, extensionRegistry);
  }
}
