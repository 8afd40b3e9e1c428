/*
 * Turns a CodedInputStream into an ApkContext, passing the extension registry to the message
 * constructor untouched.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** PARSER of {@code partnerservice.ApkContext}: reads through the message's parsing constructor. */
final class PartnerService$ApkContext$1 extends AbstractParser<PartnerService$ApkContext> {
  @Override
  public PartnerService$ApkContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Parsing is partial, with no required-field check here; a parse error can carry the
    // unfinished message, which Builder.mergeFrom still merges.
    return new PartnerService$ApkContext(input, extensionRegistry);
  }
}
