/*
 * Read-only view shared by the PerformanceRating message and its builder. It covers six optional
 * ScoreRating fields and a repeated list of PerformanceAttr values. Each optional getter is paired
 * with a has-method, because the value alone cannot show whether the field was set.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.PerformanceRating} and its Builder. */
public interface PartnerService$PerformanceRatingOrBuilder
    extends MessageOrBuilder {

  // optional .partnerservice.PerformanceRating.ScoreRating battery_background = 1;
  boolean hasBatteryBackground();
  /**
   * In the Builder this returns UNKNOWN both when the field is unset and when it was set to
   * UNKNOWN, so check hasBatteryBackground as well.
   */
  PartnerService$PerformanceRating$ScoreRating getBatteryBackground();

  // optional .partnerservice.PerformanceRating.ScoreRating battery_foreground = 2;
  boolean hasBatteryForeground();
  PartnerService$PerformanceRating$ScoreRating getBatteryForeground();

  // optional .partnerservice.PerformanceRating.ScoreRating network_background = 3;
  boolean hasNetworkBackground();
  PartnerService$PerformanceRating$ScoreRating getNetworkBackground();

  // optional .partnerservice.PerformanceRating.ScoreRating network_overall = 4;
  boolean hasNetworkOverall();
  PartnerService$PerformanceRating$ScoreRating getNetworkOverall();

  // repeated .partnerservice.PerformanceAttr perf_list = 5;
  List<PartnerService$PerformanceAttr> getPerfListList();
  /**
   * The count of entries in the perf list, duplicates included, since merges append.
   */
  int getPerfListCount();
  /**
   * In the Builder, an index outside 0 to count-1 throws IndexOutOfBoundsException.
   */
  PartnerService$PerformanceAttr getPerfList(int index);

  // optional .partnerservice.PerformanceRating.ScoreRating network_background_mobile = 6;
  boolean hasNetworkBackgroundMobile();
  /**
   * In the Builder, presence is bit 0x10, and UNKNOWN is returned while unset.
   */
  PartnerService$PerformanceRating$ScoreRating getNetworkBackgroundMobile();

  // optional .partnerservice.PerformanceRating.ScoreRating network_overall_mobile = 7;
  boolean hasNetworkOverallMobile();
  /**
   * In the Builder, presence is bit 0x20, and UNKNOWN is returned while unset.
   */
  PartnerService$PerformanceRating$ScoreRating getNetworkOverallMobile();
}
