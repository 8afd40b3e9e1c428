/*
 * Protobuf enum nested in PerformanceRating, with seven levels from UNKNOWN (0) to VERYHIGH (6)
 * whose descriptor indexes equal their numbers. valueOf(int) returns null for any other number,
 * and valueOf(EnumValueDescriptor) indexes the cached VALUES array after checking the descriptor
 * type. The descriptor is the first enum type declared inside PerformanceRating.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum PartnerService$PerformanceRating$ScoreRating
  implements ProtocolMessageEnum
{
  /**
   * Each pair is (descriptor index, wire number). They are identical here, and the order must
   * match the descriptor's value list.
   */
  UNKNOWN(0, 0),  NONE(1, 1),  VERYLOW(2, 2),  LOW(3, 3),  MEDIUM(4, 4),  HIGH(5, 5),  VERYHIGH(6, 6);
  
  public static final int UNKNOWN_VALUE = 0;
  public static final int NONE_VALUE = 1;
  public static final int VERYLOW_VALUE = 2;
  public static final int LOW_VALUE = 3;
  public static final int MEDIUM_VALUE = 4;
  public static final int HIGH_VALUE = 5;
  public static final int VERYHIGH_VALUE = 6;
  private static Internal.EnumLiteMap<PartnerService$PerformanceRating$ScoreRating> internalValueMap = new PartnerService$PerformanceRating$ScoreRating$1();
  private static final PartnerService$PerformanceRating$ScoreRating[] VALUES;
  private final int index;
  private final int value;
  
  public final int getNumber()
  {
    return this.value;
  }
  
  /**
   * For example, 7 or -1 returns null rather than throwing.
   */
  public static PartnerService$PerformanceRating$ScoreRating valueOf(int paramInt)
  {
    switch (paramInt)
    {
    case 0: 
      return UNKNOWN;
    case 1: 
      return NONE;
    case 2: 
      return VERYLOW;
    case 3: 
      return LOW;
    case 4: 
      return MEDIUM;
    case 5: 
      return HIGH;
    case 6: 
      return VERYHIGH;
    }
    return null;
  }
  
  public static Internal.EnumLiteMap<PartnerService$PerformanceRating$ScoreRating> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public final Descriptors.EnumValueDescriptor getValueDescriptor()
  {
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }
  
  public final Descriptors.EnumDescriptor getDescriptorForType()
  {
    return getDescriptor();
  }
  
  public static final Descriptors.EnumDescriptor getDescriptor()
  {
    // Position 0 is the first enum declared inside the PerformanceRating message descriptor.
    return (Descriptors.EnumDescriptor)PartnerService$PerformanceRating.getDescriptor().getEnumTypes().get(0);
  }
  
  public static PartnerService$PerformanceRating$ScoreRating valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor)
  {
    if (paramEnumValueDescriptor.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    // Safe to index VALUES directly because the type check above guarantees the index belongs to
    // this enum.
    return VALUES[paramEnumValueDescriptor.getIndex()];
  }
  
  static
  {
    VALUES = values();
  }
  
  private PartnerService$PerformanceRating$ScoreRating(int index, int value)
  {
    this.index = index;
    this.value = value;
  }
}
