/*
 * Parser object for GreywareRating. parsePartialFrom builds the message straight from the coded
 * stream and the extension registry, with no initialization check of its own.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.GreywareRating}: reads through the message's parsing constructor. */
final class PartnerService$GreywareRating$1 extends AbstractParser<PartnerService$GreywareRating> {
  @Override
  public PartnerService$GreywareRating parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // A parse failure comes out of this constructor as InvalidProtocolBufferException, which
    // Builder.mergeFrom catches to recover the partial message.
    return new PartnerService$GreywareRating(input, extensionRegistry);
  }
}
