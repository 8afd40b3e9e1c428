/*
 * Read-only view shared by the GreywareRisk message and its builder. It exposes the optional name
 * in both String and UTF-8 byte form, plus the repeated GreywareBehavior list.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.GreywareRisk} and its Builder. */
public interface PartnerService$GreywareRiskOrBuilder
    extends MessageOrBuilder {

  // optional string name = 1;
  boolean hasName();
  String getName();
  /**
   * In the Builder, an unset name gives empty bytes, so only hasName tells whether a name was set.
   */
  ByteString
      getNameBytes();

  // repeated .partnerservice.GreywareBehavior behavior_list = 2;
  List<PartnerService$GreywareBehavior> 
      getBehaviorListList();
  /**
   * In the Builder, an index outside 0 to count-1 throws IndexOutOfBoundsException.
   */
  PartnerService$GreywareBehavior getBehaviorList(int index);
  int getBehaviorListCount();
  List<? extends PartnerService$GreywareBehaviorOrBuilder> 
      getBehaviorListOrBuilderList();
  PartnerService$GreywareBehaviorOrBuilder getBehaviorListOrBuilder(
      int index);
}
