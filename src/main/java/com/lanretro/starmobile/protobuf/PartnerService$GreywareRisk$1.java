/*
 * Parser object for GreywareRisk. parsePartialFrom builds the message straight from the coded
 * stream and the extension registry, with no initialization check of its own.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.GreywareRisk}: reads through the message's parsing constructor. */
final class PartnerService$GreywareRisk$1 extends AbstractParser<PartnerService$GreywareRisk> {
  @Override
  public PartnerService$GreywareRisk parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // A parse failure leaves here as InvalidProtocolBufferException, and the Builder's stream
    // merge still recovers the partial message from it.
    return new PartnerService$GreywareRisk(input, extensionRegistry);
  }
}
