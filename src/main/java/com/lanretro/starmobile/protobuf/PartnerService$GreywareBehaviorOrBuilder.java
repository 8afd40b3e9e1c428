package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. hasX reports presence, while the getter
 * returns the default when the field is absent.
 */
public interface PartnerService$GreywareBehaviorOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>optional .partnerservice.GreywareBehavior.Behavior behavior_name = 1;</code>
   */
  boolean hasBehaviorName();
  /**
   * <code>optional .partnerservice.GreywareBehavior.Behavior behavior_name = 1;</code>
   */
  PartnerService$GreywareBehavior$Behavior getBehaviorName();

  /**
   * <code>optional .partnerservice.GreywareBehavior.Leak leak = 2;</code>
   */
  boolean hasLeak();
  /**
   * <code>optional .partnerservice.GreywareBehavior.Leak leak = 2;</code>
   */
  PartnerService$GreywareBehavior$Leak getLeak();
}
