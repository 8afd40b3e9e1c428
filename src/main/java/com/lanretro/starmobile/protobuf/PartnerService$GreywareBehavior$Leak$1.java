/*
 * Lets parsing turn a Leak wire number into its constant by delegating to Leak.valueOf, so the
 * number mapping lives in one place.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Internal;

/** Number-to-constant map of {@code partnerservice.GreywareBehavior.Leak}; null for a number it does not know. */
final class PartnerService$GreywareBehavior$Leak$1 implements Internal.EnumLiteMap<PartnerService$GreywareBehavior$Leak> {
  @Override
  public PartnerService$GreywareBehavior$Leak findValueByNumber(int number) {
    return PartnerService$GreywareBehavior$Leak.valueOf(number);
  }
}
