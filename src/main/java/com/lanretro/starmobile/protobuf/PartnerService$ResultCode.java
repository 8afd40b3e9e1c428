/*
 * Maps the partnerservice.ResultCode numbers 0 through 5 to constants and back. valueOf(int)
 * returns null for any other number, which lets the Response parser keep such numbers as unknown
 * fields. The descriptor lookups tie each constant to the first enum type declared in the
 * PartnerService file descriptor.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Protobuf enum {@code partnerservice.ResultCode}
 */
public enum PartnerService$ResultCode
      implements ProtocolMessageEnum {
   /**
    * <code>UNKNOWN = 0;</code>
    */
   UNKNOWN(0, 0),
   /**
    * <code>SUCCESS = 1;</code>
    */
   SUCCESS(1, 1),
   /**
    * <code>INVALID_KEY = 2;</code>
    */
   INVALID_KEY(2, 2),
   /**
    * <code>EXPIRED_KEY = 3;</code>
    */
   EXPIRED_KEY(3, 3),
   /**
    * <code>INVALID_REQUEST = 4;</code>
    */
   INVALID_REQUEST(4, 4),
   /**
    * <code>SERVER_ERROR = 5;</code>
    */
   SERVER_ERROR(5, 5),
   /**
    * Each constant passes its position in the descriptor's value list and its wire number. The two
    * are equal for every constant here.
    */
   ;
   /**
    * <code>UNKNOWN = 0;</code>
    */
   public static final int UNKNOWN_VALUE = 0;
   /**
    * <code>SUCCESS = 1;</code>
    */
   public static final int SUCCESS_VALUE = 1;
   /**
    * <code>INVALID_KEY = 2;</code>
    */
   public static final int INVALID_KEY_VALUE = 2;
   /**
    * <code>EXPIRED_KEY = 3;</code>
    */
   public static final int EXPIRED_KEY_VALUE = 3;
   /**
    * <code>INVALID_REQUEST = 4;</code>
    */
   public static final int INVALID_REQUEST_VALUE = 4;
   /**
    * <code>SERVER_ERROR = 5;</code>
    */
   public static final int SERVER_ERROR_VALUE = 5;

   @Override
   public final int getNumber() {
      return this.value;
   }

   /**
    * Switches on the wire number. A number outside 0 to 5, such as -1 or 6, yields null rather
    * than an exception.
    */
   public static PartnerService$ResultCode valueOf(int value) {
      PartnerService$ResultCode result;
      switch (value) {
         case 0: {
            result = UNKNOWN;
            break;
         }
         case 1: {
            result = SUCCESS;
            break;
         }
         case 2: {
            result = INVALID_KEY;
            break;
         }
         case 3: {
            result = EXPIRED_KEY;
            break;
         }
         case 4: {
            result = INVALID_REQUEST;
            break;
         }
         case 5: {
            result = SERVER_ERROR;
            break;
         }
         default: {
            result = null;
            break;
         }
      }
      return result;
   }

   public static Internal.EnumLiteMap<PartnerService$ResultCode> internalGetValueMap() {
      return PartnerService$ResultCode.internalValueMap;
   }

   /**
    * Delegates to valueOf(int), so unknown numbers give null here too.
    */
   private static Internal.EnumLiteMap<PartnerService$ResultCode> internalValueMap = new Internal.EnumLiteMap<PartnerService$ResultCode>() {
      public PartnerService$ResultCode findValueByNumber(int number) {
         return PartnerService$ResultCode.valueOf(number);
      }
   };

   @Override
   public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      // Looks up by index, the position in the descriptor's value list, not by wire number.
      return getDescriptor().getValues().get(this.index);
   }

   @Override
   public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
   }

   public static final Descriptors.EnumDescriptor getDescriptor() {
      return com.lanretro.starmobile.protobuf.PartnerService.getDescriptor().getEnumTypes()
            .get(0);
   }

   /**
    * Cached once, because values() returns a new array on each call.
    */
   private static final PartnerService$ResultCode[] VALUES = values();

   /**
    * Rejects a descriptor of any other enum type, then indexes VALUES by the descriptor's
    * position. This relies on the declaration order matching the descriptor order.
    */
   public static PartnerService$ResultCode valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
         throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return PartnerService$ResultCode.VALUES[desc.getIndex()];
   }

   /**
    * index is the position in the descriptor's list of values. value is the number written on the
    * wire and returned by getNumber.
    */
   private final int index;
   private final int value;

   private PartnerService$ResultCode(int index, int value) {
      this.index = index;
      this.value = value;
   }
}
