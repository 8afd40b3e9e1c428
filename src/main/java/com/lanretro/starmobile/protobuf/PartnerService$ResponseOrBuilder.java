/*
 * Read-only view of a reputation response, shared by the message and its Builder: an optional
 * result code and an ordered list of per-package reputations. The list can be read as finished
 * messages or as OrBuilder views, either whole or one entry at a time by index.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.Response} and its Builder. */
public interface PartnerService$ResponseOrBuilder
    extends MessageOrBuilder {

  // optional .partnerservice.ResultCode result_code = 1;
  boolean hasResultCode();
  PartnerService$ResultCode getResultCode();

  // repeated .partnerservice.Response.PackageReputation reputations = 2;
  List<PartnerService$Response$PackageReputation> 
      getReputationsList();
  PartnerService$Response$PackageReputation getReputations(int index);
  int getReputationsCount();
  List<? extends PartnerService$Response$PackageReputationOrBuilder> 
      getReputationsOrBuilderList();
  PartnerService$Response$PackageReputationOrBuilder getReputationsOrBuilder(
      int index);
}
