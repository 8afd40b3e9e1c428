/*
 * Protobuf enum of performance attributes with wire numbers 0 through 18, where each constant's
 * descriptor index equals its number. valueOf(int) maps a wire number to a constant and yields
 * null for numbers it does not list. valueOf(EnumValueDescriptor) maps by descriptor index through
 * the cached VALUES array. The descriptor is the enum at position 1 among the PartnerService
 * file's top-level enum types.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum PartnerService$PerformanceAttr
  implements ProtocolMessageEnum
{
  /**
   * The first argument is the position in the descriptor's value list, and the second is the wire
   * number. getValueDescriptor relies on the first, so declaration order must match the
   * descriptor.
   */
  GPS(0, 0),  ACCELEROMETER(1, 1),  MAGNETIC_FIELD(2, 2),  ORIENTATION(3, 3),  GYROSCOPE(4, 4),  LIGHT(5, 5),  PRESSURE(6, 6),  TEMPERATURE(7, 7),  PROXIMITY(8, 8),  GRAVITY(9, 9),  LINEAR_ACCELERATION(10, 10),  ROTATION_VECTOR(11, 11),  RELATIVE_HUMIDITY(12, 12),  AMBIENT_TEMPERATURE(13, 13),  WAKELOCK(14, 14),  PARTIAL_WAKELOCK(15, 15),  FULL_WAKELOCK(16, 16),  LONG_CONNECTION(17, 17),  LONG_ALARM(18, 18);
  
  public static final int GPS_VALUE = 0;
  public static final int ACCELEROMETER_VALUE = 1;
  public static final int MAGNETIC_FIELD_VALUE = 2;
  public static final int ORIENTATION_VALUE = 3;
  public static final int GYROSCOPE_VALUE = 4;
  public static final int LIGHT_VALUE = 5;
  public static final int PRESSURE_VALUE = 6;
  public static final int TEMPERATURE_VALUE = 7;
  public static final int PROXIMITY_VALUE = 8;
  public static final int GRAVITY_VALUE = 9;
  public static final int LINEAR_ACCELERATION_VALUE = 10;
  public static final int ROTATION_VECTOR_VALUE = 11;
  public static final int RELATIVE_HUMIDITY_VALUE = 12;
  public static final int AMBIENT_TEMPERATURE_VALUE = 13;
  public static final int WAKELOCK_VALUE = 14;
  public static final int PARTIAL_WAKELOCK_VALUE = 15;
  public static final int FULL_WAKELOCK_VALUE = 16;
  public static final int LONG_CONNECTION_VALUE = 17;
  public static final int LONG_ALARM_VALUE = 18;
  /**
   * Lookup object the protobuf runtime uses to turn numbers into constants.
   */
  private static Internal.EnumLiteMap<PartnerService$PerformanceAttr> internalValueMap = new PartnerService$PerformanceAttr$1();
  /**
   * Filled once from values(), which returns a new array clone on every call, so lookups avoid a
   * copy.
   */
  private static final PartnerService$PerformanceAttr[] VALUES;
  private final int index;
  private final int value;
  
  public final int getNumber()
  {
    return this.value;
  }
  
  /**
   * Numbers outside 0–18 fall through to null. For example, 19 returns null, so callers must check
   * before use.
   */
  public static PartnerService$PerformanceAttr valueOf(int paramInt)
  {
    switch (paramInt)
    {
    case 0: 
      return GPS;
    case 1: 
      return ACCELEROMETER;
    case 2: 
      return MAGNETIC_FIELD;
    case 3: 
      return ORIENTATION;
    case 4: 
      return GYROSCOPE;
    case 5: 
      return LIGHT;
    case 6: 
      return PRESSURE;
    case 7: 
      return TEMPERATURE;
    case 8: 
      return PROXIMITY;
    case 9: 
      return GRAVITY;
    case 10: 
      return LINEAR_ACCELERATION;
    case 11: 
      return ROTATION_VECTOR;
    case 12: 
      return RELATIVE_HUMIDITY;
    case 13: 
      return AMBIENT_TEMPERATURE;
    case 14: 
      return WAKELOCK;
    case 15: 
      return PARTIAL_WAKELOCK;
    case 16: 
      return FULL_WAKELOCK;
    case 17: 
      return LONG_CONNECTION;
    case 18: 
      return LONG_ALARM;
    }
    return null;
  }
  
  public static Internal.EnumLiteMap<PartnerService$PerformanceAttr> internalGetValueMap()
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
    // Position 1 selects the second top-level enum declared in the PartnerService descriptor.
    return (Descriptors.EnumDescriptor)PartnerService.getDescriptor().getEnumTypes().get(1);
  }
  
  public static PartnerService$PerformanceAttr valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor)
  {
    // Compares by identity, so a value descriptor from any other enum type is rejected.
    if (paramEnumValueDescriptor.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[paramEnumValueDescriptor.getIndex()];
  }
  
  static
  {
    VALUES = values();
  }
  
  private PartnerService$PerformanceAttr(int index, int value)
  {
    this.index = index;
    this.value = value;
  }
}
