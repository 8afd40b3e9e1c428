/*
 * Code can read either field from the message or the builder; ask has first, since a builder
 * returns 0 for an unset field.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;

/** Read access shared by {@code partnerservice.AppContext} and its Builder. */
public interface PartnerService$AppContextOrBuilder
    extends MessageOrBuilder {

  // required fixed32 first_seen_date = 1;
  boolean hasFirstSeenDate();
  int getFirstSeenDate();

  // required uint32 prevalence_band = 2;
  boolean hasPrevalenceBand();
  int getPrevalenceBand();
}
