/*
 * Read-only view of one package's reputation entry. Both the finished message and its Builder
 * implement it, so either can be inspected through this type. It carries a required cookie and
 * three optional ratings, and each rating's has-method tells a set value from an absent one.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;

/** Read access shared by {@code partnerservice.Response.PackageReputation} and its Builder. */
public interface PartnerService$Response$PackageReputationOrBuilder
    extends MessageOrBuilder {

  // required uint32 cookie = 1;
  boolean hasCookie();
  /**
   * The cookie is a uint32 held in a Java int, so a value above 2147483647 reads back negative;
   * for example, 4294967295 comes out as -1. Mask with 0xFFFFFFFFL to get the unsigned number.
   */
  int getCookie();

  // optional .partnerservice.SecurityRating security = 2;
  boolean hasSecurity();
  PartnerService$SecurityRating getSecurity();
  PartnerService$SecurityRatingOrBuilder getSecurityOrBuilder();

  // optional .partnerservice.GreywareRating greyware = 3;
  boolean hasGreyware();
  PartnerService$GreywareRating getGreyware();
  PartnerService$GreywareRatingOrBuilder getGreywareOrBuilder();

  // optional .partnerservice.PerformanceRating performance = 4;
  boolean hasPerformance();
  PartnerService$PerformanceRating getPerformance();
  PartnerService$PerformanceRatingOrBuilder getPerformanceOrBuilder();
}
