/*
 * Turns protocol buffer wire bytes from a CodedInputStream into a PartnerService$Query message,
 * which the Query builder's stream mergeFrom then merges into its own fields.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.Query}: reads through the message's parsing constructor. */
final class PartnerService$Query$1 extends AbstractParser<PartnerService$Query> {
  @Override
  public PartnerService$Query parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Required fields are not checked here; AbstractParser's parseFrom variants check them after
    // this call returns.
    return new PartnerService$Query(input, extensionRegistry);
  }
}
