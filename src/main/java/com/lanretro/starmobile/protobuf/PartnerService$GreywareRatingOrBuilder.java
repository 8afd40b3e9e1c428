/*
 * Read-only view shared by the GreywareRating message and its builder, so callers can inspect the
 * repeated GreywareRisk list without knowing which one holds it.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/** Read access shared by {@code partnerservice.GreywareRating} and its Builder. */
public interface PartnerService$GreywareRatingOrBuilder
    extends MessageOrBuilder {

  // repeated .partnerservice.GreywareRisk library_list = 1;
  List<PartnerService$GreywareRisk> 
      getLibraryListList();
  /**
   * In the Builder, an index outside 0 to count-1 throws IndexOutOfBoundsException.
   */
  PartnerService$GreywareRisk getLibraryList(int index);
  int getLibraryListCount();
  List<? extends PartnerService$GreywareRiskOrBuilder> 
      getLibraryListOrBuilderList();
  PartnerService$GreywareRiskOrBuilder getLibraryListOrBuilder(
      int index);
}
