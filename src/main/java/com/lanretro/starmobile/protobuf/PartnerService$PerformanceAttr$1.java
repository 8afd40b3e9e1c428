/*
 * Lets parsing turn a PerformanceAttr wire number into its constant by delegating to
 * PerformanceAttr.valueOf.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Internal;

/** Number-to-constant map of {@code partnerservice.PerformanceAttr}; null for a number it does not know. */
final class PartnerService$PerformanceAttr$1 implements Internal.EnumLiteMap<PartnerService$PerformanceAttr> {
  @Override
  public PartnerService$PerformanceAttr findValueByNumber(int number) {
    return PartnerService$PerformanceAttr.valueOf(number);
  }
}
