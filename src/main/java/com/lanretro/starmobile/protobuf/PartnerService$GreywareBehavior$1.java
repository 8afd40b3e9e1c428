/*
 * Reads a GreywareBehavior from a CodedInputStream, handing the stream and the registry straight
 * to the message constructor.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.GreywareBehavior}: reads through the message's parsing constructor. */
final class PartnerService$GreywareBehavior$1 extends AbstractParser<PartnerService$GreywareBehavior> {
  @Override
  public PartnerService$GreywareBehavior parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Required fields go unchecked here, and an error thrown by the constructor reaches the caller
    // as InvalidProtocolBufferException.
    return new PartnerService$GreywareBehavior(input, extensionRegistry);
  }
}
