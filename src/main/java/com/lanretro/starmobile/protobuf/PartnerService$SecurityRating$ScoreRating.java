/*
 * Maps the SecurityRating.ScoreRating numbers 0 through 6 to constants and back. The numbers rise
 * from HIGH_BAD at 0, through NEUTRAL at 3, to HIGH_GOOD at 6. valueOf(int) returns null for any
 * number outside that range. The descriptor methods bind each constant to the first enum type
 * nested in the SecurityRating message descriptor. Lookups by number and by descriptor both
 * resolve to the same seven constants.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Protobuf enum {@code partnerservice.SecurityRating.ScoreRating}
 */
public enum PartnerService$SecurityRating$ScoreRating
      implements ProtocolMessageEnum {
   /**
    * <code>HIGH_BAD = 0;</code>
    */
   HIGH_BAD(0, 0),
   /**
    * <code>MEDIUM_BAD = 1;</code>
    */
   MEDIUM_BAD(1, 1),
   /**
    * <code>LOW_BAD = 2;</code>
    */
   LOW_BAD(2, 2),
   /**
    * <code>NEUTRAL = 3;</code>
    */
   NEUTRAL(3, 3),
   /**
    * <code>LOW_GOOD = 4;</code>
    */
   LOW_GOOD(4, 4),
   /**
    * <code>MEDIUM_GOOD = 5;</code>
    */
   MEDIUM_GOOD(5, 5),
   /**
    * <code>HIGH_GOOD = 6;</code>
    */
   HIGH_GOOD(6, 6),
   /**
    * Each constant passes its descriptor position and its wire number, which are equal for all
    * seven.
    */
   ;
   /**
    * <code>HIGH_BAD = 0;</code>
    */
   public static final int HIGH_BAD_VALUE = 0;
   /**
    * <code>MEDIUM_BAD = 1;</code>
    */
   public static final int MEDIUM_BAD_VALUE = 1;
   /**
    * <code>LOW_BAD = 2;</code>
    */
   public static final int LOW_BAD_VALUE = 2;
   /**
    * <code>NEUTRAL = 3;</code>
    */
   public static final int NEUTRAL_VALUE = 3;
   /**
    * <code>LOW_GOOD = 4;</code>
    */
   public static final int LOW_GOOD_VALUE = 4;
   /**
    * <code>MEDIUM_GOOD = 5;</code>
    */
   public static final int MEDIUM_GOOD_VALUE = 5;
   /**
    * <code>HIGH_GOOD = 6;</code>
    */
   public static final int HIGH_GOOD_VALUE = 6;

   @Override
   public final int getNumber() {
      // Returns the wire number, so NEUTRAL gives 3.
      return this.value;
   }

   /**
    * Any number outside 0 to 6, for example 7, returns null, so a caller gets null rather than an
    * exception.
    */
   public static PartnerService$SecurityRating$ScoreRating valueOf(int value) {
      PartnerService$SecurityRating$ScoreRating result;
      switch (value) {
         case 0: {
            result = HIGH_BAD;
            break;
         }
         case 1: {
            result = MEDIUM_BAD;
            break;
         }
         case 2: {
            result = LOW_BAD;
            break;
         }
         case 3: {
            result = NEUTRAL;
            break;
         }
         case 4: {
            result = LOW_GOOD;
            break;
         }
         case 5: {
            result = MEDIUM_GOOD;
            break;
         }
         case 6: {
            result = HIGH_GOOD;
            break;
         }
         default: {
            result = null;
            break;
         }
      }
      return result;
   }

   public static Internal.EnumLiteMap<PartnerService$SecurityRating$ScoreRating> internalGetValueMap() {
      return PartnerService$SecurityRating$ScoreRating.internalValueMap;
   }

   /**
    * Delegates to valueOf(int), so it gives null for any number without a constant.
    */
   private static Internal.EnumLiteMap<PartnerService$SecurityRating$ScoreRating> internalValueMap = new Internal.EnumLiteMap<PartnerService$SecurityRating$ScoreRating>() {
      public PartnerService$SecurityRating$ScoreRating findValueByNumber(int number) {
         return PartnerService$SecurityRating$ScoreRating.valueOf(number);
      }
   };

   @Override
   public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      // Looks up by index, the descriptor position, not by wire number.
      return getDescriptor().getValues().get(this.index);
   }

   @Override
   public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
   }

   public static final Descriptors.EnumDescriptor getDescriptor() {
      // The type is nested under SecurityRating, so it is found among that message's enum types
      // rather than the file's top-level ones.
      return com.lanretro.starmobile.protobuf.PartnerService$SecurityRating.getDescriptor()
            .getEnumTypes().get(0);
   }

   /**
    * Cached once, because values() copies the array on each call.
    */
   private static final PartnerService$SecurityRating$ScoreRating[] VALUES = values();

   /**
    * Throws IllegalArgumentException for a descriptor of another enum type. Otherwise it indexes
    * VALUES by the descriptor's position, relying on the declaration order matching the
    * descriptor.
    */
   public static PartnerService$SecurityRating$ScoreRating valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
         throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return PartnerService$SecurityRating$ScoreRating.VALUES[desc.getIndex()];
   }

   /**
    * index is the descriptor position used by getValueDescriptor. value is the wire number
    * returned by getNumber.
    */
   private final int index;
   private final int value;

   private PartnerService$SecurityRating$ScoreRating(int index, int value) {
      this.index = index;
      this.value = value;
   }
}
