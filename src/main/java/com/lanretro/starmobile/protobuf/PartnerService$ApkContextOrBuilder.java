/*
 * Code can read inference_attributes from either the message or the builder; call has first, since
 * a builder's getter gives 0 when the field is unset.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;

/** Read access shared by {@code partnerservice.ApkContext} and its Builder. */
public interface PartnerService$ApkContextOrBuilder
    extends MessageOrBuilder {

  // required uint64 inference_attributes = 1;
  boolean hasInferenceAttributes();
  long getInferenceAttributes();
}
