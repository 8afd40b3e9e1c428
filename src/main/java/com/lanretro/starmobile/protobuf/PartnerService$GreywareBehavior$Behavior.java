/*
 * Protobuf enum mapping each wire number from 0 to 26 to one constant, nested as the first enum
 * type of the GreywareBehavior message descriptor. Each constant stores its position in the
 * descriptor's value list and its wire number, and for every constant here the two are equal.
 * valueOf(int) converts a wire number with a switch, and valueOf(descriptor) converts a descriptor
 * value through the cached VALUES array. The static block fills that array and the value map after
 * all constants exist.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum PartnerService$GreywareBehavior$Behavior implements ProtocolMessageEnum {
    /**
     * First argument is the position in the descriptor's value list, second the wire number;
     * renumbering one means updating the valueOf switch and the matching _VALUE constant as well.
     */
    IN_CONTEXT_ADS(0, 0),
    PHONE_NUMBER(1, 1),
    LOCATION_INFO(2, 2),
    OPERATOR_INFO(3, 3),
    DEVICE_INFO(4, 4),
    SIM_CARD_INFO(5, 5),
    ACCOUNT_INFO(6, 6),
    INSTALLED_APP_INFO(7, 7),
    RUNNING_APP_INFO(8, 8),
    INSTALL_APP(9, 9),
    SELF_UPDATE(10, 10),
    NOTIFICATION_BAR_ADS(11, 11),
    SHORTCUT_ADS(12, 12),
    BOOKMARK_ADS(13, 13),
    DIALTONE_ADS(14, 14),
    SMS_INBOX_ADS(15, 15),
    CHANGE_HOMEPAGE(16, 16),
    CLICK_SMS(17, 17),
    AUDIO_INFO(18, 18),
    BROWSER_HISTORY(19, 19),
    BROWSER_BOOKMARKS(20, 20),
    CALENDAR_INFO(21, 21),
    CALL_LOG(22, 22),
    CAMERA_INFO(23, 23),
    CONTACT_INFO(24, 24),
    SMS_INFO(25, 25),
    SETTINGS_INFO(26, 26);
    
    /**
     * Compile-time copies of each wire number, usable as switch labels; each equals the second
     * constructor argument of the constant with the same name.
     */
    public static final int ACCOUNT_INFO_VALUE = 6;
    public static final int AUDIO_INFO_VALUE = 18;
    public static final int BOOKMARK_ADS_VALUE = 13;
    public static final int BROWSER_BOOKMARKS_VALUE = 20;
    public static final int BROWSER_HISTORY_VALUE = 19;
    public static final int CALENDAR_INFO_VALUE = 21;
    public static final int CALL_LOG_VALUE = 22;
    public static final int CAMERA_INFO_VALUE = 23;
    public static final int CHANGE_HOMEPAGE_VALUE = 16;
    public static final int CLICK_SMS_VALUE = 17;
    public static final int CONTACT_INFO_VALUE = 24;
    public static final int DEVICE_INFO_VALUE = 4;
    public static final int DIALTONE_ADS_VALUE = 14;
    public static final int INSTALLED_APP_INFO_VALUE = 7;
    public static final int INSTALL_APP_VALUE = 9;
    public static final int IN_CONTEXT_ADS_VALUE = 0;
    public static final int LOCATION_INFO_VALUE = 2;
    public static final int NOTIFICATION_BAR_ADS_VALUE = 11;
    public static final int OPERATOR_INFO_VALUE = 3;
    public static final int PHONE_NUMBER_VALUE = 1;
    public static final int RUNNING_APP_INFO_VALUE = 8;
    public static final int SELF_UPDATE_VALUE = 10;
    public static final int SETTINGS_INFO_VALUE = 26;
    public static final int SHORTCUT_ADS_VALUE = 12;
    public static final int SIM_CARD_INFO_VALUE = 5;
    public static final int SMS_INBOX_ADS_VALUE = 15;
    public static final int SMS_INFO_VALUE = 25;
    /**
     * Assigned in the static block rather than here, and handed out by internalGetValueMap.
     */
    private static Internal.EnumLiteMap<PartnerService$GreywareBehavior$Behavior> internalValueMap;
    /**
     * Cached result of values(), which returns a fresh array on every call, so valueOf(descriptor)
     * can index it without copying.
     */
    private static final PartnerService$GreywareBehavior$Behavior[] VALUES;
    /**
     * Position in the descriptor's value list, used by getValueDescriptor.
     */
    private final int index;
    /**
     * Number sent on the wire, returned by getNumber.
     */
    private final int value;
    
    @Override
    public final int getNumber() {
        return this.value;
    }
    
    /**
     * Returns null, not an exception, for any number outside 0 to 26 (for example -1 or 27), so
     * callers must check for null.
     */
    public static PartnerService$GreywareBehavior$Behavior valueOf(final int value) {
        switch (value) {
            default: {
                return null;
            }
            case 0: {
                return PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS;
            }
            case 1: {
                return PartnerService$GreywareBehavior$Behavior.PHONE_NUMBER;
            }
            case 2: {
                return PartnerService$GreywareBehavior$Behavior.LOCATION_INFO;
            }
            case 3: {
                return PartnerService$GreywareBehavior$Behavior.OPERATOR_INFO;
            }
            case 4: {
                return PartnerService$GreywareBehavior$Behavior.DEVICE_INFO;
            }
            case 5: {
                return PartnerService$GreywareBehavior$Behavior.SIM_CARD_INFO;
            }
            case 6: {
                return PartnerService$GreywareBehavior$Behavior.ACCOUNT_INFO;
            }
            case 7: {
                return PartnerService$GreywareBehavior$Behavior.INSTALLED_APP_INFO;
            }
            case 8: {
                return PartnerService$GreywareBehavior$Behavior.RUNNING_APP_INFO;
            }
            case 9: {
                return PartnerService$GreywareBehavior$Behavior.INSTALL_APP;
            }
            case 10: {
                return PartnerService$GreywareBehavior$Behavior.SELF_UPDATE;
            }
            case 11: {
                return PartnerService$GreywareBehavior$Behavior.NOTIFICATION_BAR_ADS;
            }
            case 12: {
                return PartnerService$GreywareBehavior$Behavior.SHORTCUT_ADS;
            }
            case 13: {
                return PartnerService$GreywareBehavior$Behavior.BOOKMARK_ADS;
            }
            case 14: {
                return PartnerService$GreywareBehavior$Behavior.DIALTONE_ADS;
            }
            case 15: {
                return PartnerService$GreywareBehavior$Behavior.SMS_INBOX_ADS;
            }
            case 16: {
                return PartnerService$GreywareBehavior$Behavior.CHANGE_HOMEPAGE;
            }
            case 17: {
                return PartnerService$GreywareBehavior$Behavior.CLICK_SMS;
            }
            case 18: {
                return PartnerService$GreywareBehavior$Behavior.AUDIO_INFO;
            }
            case 19: {
                return PartnerService$GreywareBehavior$Behavior.BROWSER_HISTORY;
            }
            case 20: {
                return PartnerService$GreywareBehavior$Behavior.BROWSER_BOOKMARKS;
            }
            case 21: {
                return PartnerService$GreywareBehavior$Behavior.CALENDAR_INFO;
            }
            case 22: {
                return PartnerService$GreywareBehavior$Behavior.CALL_LOG;
            }
            case 23: {
                return PartnerService$GreywareBehavior$Behavior.CAMERA_INFO;
            }
            case 24: {
                return PartnerService$GreywareBehavior$Behavior.CONTACT_INFO;
            }
            case 25: {
                return PartnerService$GreywareBehavior$Behavior.SMS_INFO;
            }
            case 26: {
                return PartnerService$GreywareBehavior$Behavior.SETTINGS_INFO;
            }
        }
    }
    
    public static Internal.EnumLiteMap<PartnerService$GreywareBehavior$Behavior> internalGetValueMap() {
        return PartnerService$GreywareBehavior$Behavior.internalValueMap;
    }
    
    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Relies on the descriptor listing values in the same order as the index arguments above.
        return getDescriptor().getValues().get(this.index);
    }
    
    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Takes enum type 0 of the GreywareBehavior message, so Behavior must remain the first
        // enum declared inside it.
        return PartnerService$GreywareBehavior.getDescriptor().getEnumTypes().get(0);
    }
    
    public static PartnerService$GreywareBehavior$Behavior valueOf(final Descriptors.EnumValueDescriptor desc) {
        // Compares descriptor objects by reference, so a value from any other enum is rejected
        // even if its index is in range.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // Looks up the constant by the descriptor's position; for example position 7 gives
        // VALUES[7], which is INSTALLED_APP_INFO.
        return PartnerService$GreywareBehavior$Behavior.VALUES[desc.getIndex()];
    }
    
    private PartnerService$GreywareBehavior$Behavior(final int index, final int value) {
        this.index = index;
        this.value = value;
    }
    
    static {
        // Runs after every constant has been constructed, so values() already returns all 27
        // constants when VALUES is filled.
        PartnerService$GreywareBehavior$Behavior.internalValueMap = new PartnerService$GreywareBehavior$Behavior$1();
        VALUES = values();
    }
}
