/*
 * Maps wire numbers to Behavior constants by delegating to Behavior.valueOf(int).
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Internal;

/** Number-to-constant map of {@code partnerservice.GreywareBehavior.Behavior}; null for a number it does not know. */
final class PartnerService$GreywareBehavior$Behavior$1 implements Internal.EnumLiteMap<PartnerService$GreywareBehavior$Behavior> {
  @Override
  public PartnerService$GreywareBehavior$Behavior findValueByNumber(int number) {
    // The result of valueOf is passed back unchanged, with no fallback constant.
    return PartnerService$GreywareBehavior$Behavior.valueOf(number);
  }
}
