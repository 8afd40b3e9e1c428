/*
 * Lets parsing turn a ScoreRating wire number into its constant by delegating to
 * ScoreRating.valueOf.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Internal;

/** Number-to-constant map of {@code partnerservice.PerformanceRating.ScoreRating}; null for a number it does not know. */
final class PartnerService$PerformanceRating$ScoreRating$1 implements Internal.EnumLiteMap<PartnerService$PerformanceRating$ScoreRating> {
  @Override
  public PartnerService$PerformanceRating$ScoreRating findValueByNumber(int number) {
    return PartnerService$PerformanceRating$ScoreRating.valueOf(number);
  }
}
