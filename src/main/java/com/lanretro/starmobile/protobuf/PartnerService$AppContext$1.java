/*
 * Reads an AppContext from a CodedInputStream by handing the stream and the extension registry to
 * the message constructor.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.AppContext}: reads through the message's parsing constructor. */
final class PartnerService$AppContext$1 extends AbstractParser<PartnerService$AppContext> {
  @Override
  public PartnerService$AppContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // No required-field check happens here, so first_seen_date or prevalence_band may be absent in
    // the result.
    return new PartnerService$AppContext(input, extensionRegistry);
  }
}
