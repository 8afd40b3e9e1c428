/*
 * Decodes one partnerservice.Response.PackageReputation from a CodedInputStream, so the
 * PackageReputation builder's stream mergeFrom can merge the result into its own fields.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.Response.PackageReputation}: reads through the message's parsing constructor. */
final class PartnerService$Response$PackageReputation$1 extends AbstractParser<PartnerService$Response$PackageReputation> {
  @Override
  public PartnerService$Response$PackageReputation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Required fields stay unchecked here; AbstractParser's parseFrom variants check them after
    // this returns.
    return new PartnerService$Response$PackageReputation(input, extensionRegistry);
  }
}
