/*
 * Read-only view of a security rating, shared by the message and its Builder: a required score
 * enum and two optional context sub-messages. Getters on an absent field return its default, so
 * use the has-methods to tell unset from default.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;

/** Read access shared by {@code partnerservice.SecurityRating} and its Builder. */
public interface PartnerService$SecurityRatingOrBuilder
    extends MessageOrBuilder {

  // required .partnerservice.SecurityRating.ScoreRating score = 1;
  boolean hasScore();
  PartnerService$SecurityRating$ScoreRating getScore();

  // optional .partnerservice.AppContext app_context = 2;
  boolean hasAppContext();
  PartnerService$AppContext getAppContext();
  PartnerService$AppContextOrBuilder getAppContextOrBuilder();

  // optional .partnerservice.ApkContext apk_context = 3;
  boolean hasApkContext();
  PartnerService$ApkContext getApkContext();
  PartnerService$ApkContextOrBuilder getApkContextOrBuilder();
}
