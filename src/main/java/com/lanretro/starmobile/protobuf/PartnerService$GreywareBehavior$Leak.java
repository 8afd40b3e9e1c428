/*
 * Maps the five wire numbers of the leak field onto Java constants and back, and ties each
 * constant to its entry in the protobuf descriptor. The parsing code calls valueOf(int) on each
 * number it reads and treats a null result as an unrecognised value, while reflection-based code
 * goes through the descriptor methods instead.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Protobuf enum {@code partnerservice.GreywareBehavior.Leak}
 */
public enum PartnerService$GreywareBehavior$Leak
    implements ProtocolMessageEnum {
  /**
   * <code>INTERNET = 0;</code>
   */
  INTERNET(0, 0),
  /**
   * <code>INTERNET_HTTP = 1;</code>
   */
  INTERNET_HTTP(1, 1),
  /**
   * <code>INTERNET_HTTPS = 2;</code>
   */
  INTERNET_HTTPS(2, 2),
  /**
   * <code>SMS = 3;</code>
   */
  SMS(3, 3),
  /**
   * <code>PHONE_CALL = 4;</code>
   */
  PHONE_CALL(4, 4),
  ;

  /**
   * <code>INTERNET = 0;</code>
   */
  public static final int INTERNET_VALUE = 0;
  /**
   * <code>INTERNET_HTTP = 1;</code>
   */
  public static final int INTERNET_HTTP_VALUE = 1;
  /**
   * <code>INTERNET_HTTPS = 2;</code>
   */
  public static final int INTERNET_HTTPS_VALUE = 2;
  /**
   * <code>SMS = 3;</code>
   */
  public static final int SMS_VALUE = 3;
  /**
   * <code>PHONE_CALL = 4;</code>
   */
  public static final int PHONE_CALL_VALUE = 4;


  @Override
  public final int getNumber() { return value; }

  /**
   * Returns null rather than throwing for any number outside 0 to 4, so callers must check for
   * null; for example 7 falls through to the default branch.
   */
  public static PartnerService$GreywareBehavior$Leak valueOf(int value) {
    switch (value) {
      case 0: return INTERNET;
      case 1: return INTERNET_HTTP;
      case 2: return INTERNET_HTTPS;
      case 3: return SMS;
      case 4: return PHONE_CALL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PartnerService$GreywareBehavior$Leak>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static Internal.EnumLiteMap<PartnerService$GreywareBehavior$Leak>
      internalValueMap = new PartnerService$GreywareBehavior$Leak$1();

  @Override
  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Looks the constant up by its declaration index, not its wire number; for every constant here
    // the two are equal.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // This enum is the nested enum type at position 1 of the message's descriptor.
    return PartnerService$GreywareBehavior.getDescriptor().getEnumTypes().get(1);
  }

  private static final PartnerService$GreywareBehavior$Leak[] VALUES = values();

  public static PartnerService$GreywareBehavior$Leak valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Indexing VALUES by the descriptor index works only while the declaration order here matches
    // the descriptor's order; the type check above rejects descriptors from any other enum.
    return VALUES[desc.getIndex()];
  }

  private final int index;
  private final int value;

  private PartnerService$GreywareBehavior$Leak(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
