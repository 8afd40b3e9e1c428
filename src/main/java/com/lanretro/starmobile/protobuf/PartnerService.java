/*
 * Holds the partnerservice file descriptor and, for each message type, its Descriptor and
 * FieldAccessorTable, all filled once by the static initializer. The initializer passes the
 * embedded serialized descriptor to Descriptors.FileDescriptor.internalBuildGeneratedFileFrom,
 * which builds the FileDescriptor and then calls back the assigner. The assigner stores the root
 * and walks it by index to pick out each message and nested message. The message classes read
 * these package-private statics in getDescriptor and internalGetFieldAccessorTable, and their
 * first access triggers this class's initialization, so the fields are filled before any such
 * read.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Outer class of the reputation service's messages ({@code partnerservice}, file
 * partner_service.proto): holds the file's descriptor, each message's descriptor and its
 * FieldAccessorTable. The messages themselves are the top-level PartnerService$... classes.
 * Written by protoc 2.5.0 from src/main/proto/partner_service.proto.
 */
public final class PartnerService {
  /**
   * Never instantiated; everything here is static.
   */
  private PartnerService() {}

  /**
   * Each Descriptor and FieldAccessorTable pair below is written once by the assigner and read by
   * that message's getDescriptor and internalGetFieldAccessorTable. None is final, because each is
   * assigned inside the anonymous callback rather than directly in the static block.
   */
  static Descriptors.Descriptor
    internal_static_partnerservice_Query_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_Query_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_Query_PackageInfo_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_Query_PackageInfo_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_Response_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_Response_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_Response_PackageReputation_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_Response_PackageReputation_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_SecurityRating_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_SecurityRating_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_AppContext_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_AppContext_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_ApkContext_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_ApkContext_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_GreywareRating_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_GreywareRating_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_GreywareRisk_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_GreywareRisk_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_GreywareBehavior_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_GreywareBehavior_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_partnerservice_PerformanceRating_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_partnerservice_PerformanceRating_fieldAccessorTable;

  /**
   * Calling this from outside triggers the static initializer first, so callers always see the
   * built descriptor.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The file descriptor in serialized binary form, written as string literals in which each
    // character stands for one byte. The split points carry no meaning:
    // internalBuildGeneratedFileFrom joins the parts before parsing. Any change must keep the data
    // a valid serialized descriptor, or this class fails to initialize.
    String[] descriptorData = {
      "\n\025partner_service.proto\022\016partnerservice\"" +
      "\235\002\n\005Query\022\023\n\013partner_key\030\001 \002(\t\022\023\n\013client" +
      "_guid\030\002 \001(\014\0223\n\010packages\030\003 \003(\0132!.partners" +
      "ervice.Query.PackageInfo\032\264\001\n\013PackageInfo" +
      "\022\021\n\tfile_sha2\030\001 \001(\014\022\024\n\014package_name\030\002 \001(" +
      "\t\022\023\n\013signer_keys\030\003 \003(\014\022\016\n\006cookie\030\004 \002(\r\022\023" +
      "\n\013market_name\030\005 \001(\t\022\022\n\nmarket_url\030\006 \001(\t\022" +
      "\024\n\014version_name\030\007 \001(\t\022\030\n\020signer_keys_sha" +
      "2\030\010 \003(\014\"\276\002\n\010Response\022/\n\013result_code\030\001 \001(" +
      "\0162\032.partnerservice.ResultCode\022?\n\013reputat",
      "ions\030\002 \003(\0132*.partnerservice.Response.Pac" +
      "kageReputation\032\277\001\n\021PackageReputation\022\016\n\006" +
      "cookie\030\001 \002(\r\0220\n\010security\030\002 \001(\0132\036.partner" +
      "service.SecurityRating\0220\n\010greyware\030\003 \001(\013" +
      "2\036.partnerservice.GreywareRating\0226\n\013perf" +
      "ormance\030\004 \001(\0132!.partnerservice.Performan" +
      "ceRating\"\242\002\n\016SecurityRating\0229\n\005score\030\001 \002" +
      "(\0162*.partnerservice.SecurityRating.Score" +
      "Rating\022/\n\013app_context\030\002 \001(\0132\032.partnerser" +
      "vice.AppContext\022/\n\013apk_context\030\003 \001(\0132\032.p",
      "artnerservice.ApkContext\"s\n\013ScoreRating\022" +
      "\014\n\010HIGH_BAD\020\000\022\016\n\nMEDIUM_BAD\020\001\022\013\n\007LOW_BAD" +
      "\020\002\022\013\n\007NEUTRAL\020\003\022\014\n\010LOW_GOOD\020\004\022\017\n\013MEDIUM_" +
      "GOOD\020\005\022\r\n\tHIGH_GOOD\020\006\">\n\nAppContext\022\027\n\017f" +
      "irst_seen_date\030\001 \002(\007\022\027\n\017prevalence_band\030" +
      "\002 \002(\r\"*\n\nApkContext\022\034\n\024inference_attribu" +
      "tes\030\001 \002(\004\"D\n\016GreywareRating\0222\n\014library_l" +
      "ist\030\001 \003(\0132\034.partnerservice.GreywareRisk\"" +
      "U\n\014GreywareRisk\022\014\n\004name\030\001 \001(\t\0227\n\rbehavio" +
      "r_list\030\002 \003(\0132 .partnerservice.GreywareBe",
      "havior\"\346\005\n\020GreywareBehavior\022@\n\rbehavior_" +
      "name\030\001 \001(\0162).partnerservice.GreywareBeha" +
      "vior.Behavior\0223\n\004leak\030\002 \001(\0162%.partnerser" +
      "vice.GreywareBehavior.Leak\"\204\004\n\010Behavior\022" +
      "\022\n\016IN_CONTEXT_ADS\020\000\022\020\n\014PHONE_NUMBER\020\001\022\021\n" +
      "\rLOCATION_INFO\020\002\022\021\n\rOPERATOR_INFO\020\003\022\017\n\013D" +
      "EVICE_INFO\020\004\022\021\n\rSIM_CARD_INFO\020\005\022\020\n\014ACCOU" +
      "NT_INFO\020\006\022\026\n\022INSTALLED_APP_INFO\020\007\022\024\n\020RUN" +
      "NING_APP_INFO\020\010\022\017\n\013INSTALL_APP\020\t\022\017\n\013SELF" +
      "_UPDATE\020\n\022\030\n\024NOTIFICATION_BAR_ADS\020\013\022\020\n\014S",
      "HORTCUT_ADS\020\014\022\020\n\014BOOKMARK_ADS\020\r\022\020\n\014DIALT" +
      "ONE_ADS\020\016\022\021\n\rSMS_INBOX_ADS\020\017\022\023\n\017CHANGE_H" +
      "OMEPAGE\020\020\022\r\n\tCLICK_SMS\020\021\022\016\n\nAUDIO_INFO\020\022" +
      "\022\023\n\017BROWSER_HISTORY\020\023\022\025\n\021BROWSER_BOOKMAR" +
      "KS\020\024\022\021\n\rCALENDAR_INFO\020\025\022\014\n\010CALL_LOG\020\026\022\017\n" +
      "\013CAMERA_INFO\020\027\022\020\n\014CONTACT_INFO\020\030\022\014\n\010SMS_" +
      "INFO\020\031\022\021\n\rSETTINGS_INFO\020\032\"T\n\004Leak\022\014\n\010INT" +
      "ERNET\020\000\022\021\n\rINTERNET_HTTP\020\001\022\022\n\016INTERNET_H" +
      "TTPS\020\002\022\007\n\003SMS\020\003\022\016\n\nPHONE_CALL\020\004\"\361\004\n\021Perf" +
      "ormanceRating\022I\n\022battery_background\030\001 \001(",
      "\0162-.partnerservice.PerformanceRating.Sco" +
      "reRating\022I\n\022battery_foreground\030\002 \001(\0162-.p" +
      "artnerservice.PerformanceRating.ScoreRat" +
      "ing\022I\n\022network_background\030\003 \001(\0162-.partne" +
      "rservice.PerformanceRating.ScoreRating\022F" +
      "\n\017network_overall\030\004 \001(\0162-.partnerservice" +
      ".PerformanceRating.ScoreRating\0222\n\tperf_l" +
      "ist\030\005 \003(\0162\037.partnerservice.PerformanceAt" +
      "tr\022P\n\031network_background_mobile\030\006 \001(\0162-." +
      "partnerservice.PerformanceRating.ScoreRa",
      "ting\022M\n\026network_overall_mobile\030\007 \001(\0162-.p" +
      "artnerservice.PerformanceRating.ScoreRat" +
      "ing\"^\n\013ScoreRating\022\013\n\007UNKNOWN\020\000\022\010\n\004NONE\020" +
      "\001\022\013\n\007VERYLOW\020\002\022\007\n\003LOW\020\003\022\n\n\006MEDIUM\020\004\022\010\n\004H" +
      "IGH\020\005\022\014\n\010VERYHIGH\020\006*o\n\nResultCode\022\013\n\007UNK" +
      "NOWN\020\000\022\013\n\007SUCCESS\020\001\022\017\n\013INVALID_KEY\020\002\022\017\n\013" +
      "EXPIRED_KEY\020\003\022\023\n\017INVALID_REQUEST\020\004\022\020\n\014SE" +
      "RVER_ERROR\020\005*\341\002\n\017PerformanceAttr\022\007\n\003GPS\020" +
      "\000\022\021\n\rACCELEROMETER\020\001\022\022\n\016MAGNETIC_FIELD\020\002" +
      "\022\017\n\013ORIENTATION\020\003\022\r\n\tGYROSCOPE\020\004\022\t\n\005LIGH",
      "T\020\005\022\014\n\010PRESSURE\020\006\022\017\n\013TEMPERATURE\020\007\022\r\n\tPR" +
      "OXIMITY\020\010\022\013\n\007GRAVITY\020\t\022\027\n\023LINEAR_ACCELER" +
      "ATION\020\n\022\023\n\017ROTATION_VECTOR\020\013\022\025\n\021RELATIVE" +
      "_HUMIDITY\020\014\022\027\n\023AMBIENT_TEMPERATURE\020\r\022\014\n\010" +
      "WAKELOCK\020\016\022\024\n\020PARTIAL_WAKELOCK\020\017\022\021\n\rFULL" +
      "_WAKELOCK\020\020\022\023\n\017LONG_CONNECTION\020\021\022\016\n\nLONG" +
      "_ALARM\020\022B2\n com.lanretro.starmobile.prot" +
      "obufB\016PartnerService"
    };
    // Invoked once by internalBuildGeneratedFileFrom after the FileDescriptor has been built from
    // the data above; it caches the root and every per-message lookup in the statics.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // This must come first, because every lookup below goes through getDescriptor(), which
          // returns this field.
          descriptor = root;
          internal_static_partnerservice_Query_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are accessor stems in the order the message's fields are declared.
          // ensureFieldAccessorsInitialized later pairs the i-th name with the i-th field and
          // finds methods such as getPartnerKey and hasPartnerKey by that stem, so a name out of
          // order would bind a field to another field's methods.
          internal_static_partnerservice_Query_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_Query_descriptor,
              new String[] { "PartnerKey", "ClientGuid", "Packages", });
          // Nested types come from the parent's descriptor rather than the file's top-level list;
          // index 0 is the first type declared inside Query.
          internal_static_partnerservice_Query_PackageInfo_descriptor =
            internal_static_partnerservice_Query_descriptor.getNestedTypes().get(0);
          internal_static_partnerservice_Query_PackageInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_Query_PackageInfo_descriptor,
              new String[] { "FileSha2", "PackageName", "SignerKeys", "Cookie", "MarketName", "MarketUrl", "VersionName", "SignerKeysSha2", });
          // Top-level indexes follow the order of message types in the descriptor data (Query 0,
          // Response 1, SecurityRating 2 and so on), and each index must match that order, or a
          // class would get another message's descriptor.
          internal_static_partnerservice_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Reputations is the repeated field seen in ResponseOrBuilder, so reflection binds it to
          // list-style methods such as getReputationsList and getReputationsCount instead of a
          // single getter.
          internal_static_partnerservice_Response_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_Response_descriptor,
              new String[] { "ResultCode", "Reputations", });
          internal_static_partnerservice_Response_PackageReputation_descriptor =
            internal_static_partnerservice_Response_descriptor.getNestedTypes().get(0);
          // The stems Cookie, Security, Greyware and Performance match the has- and get-methods
          // that PackageReputationOrBuilder declares.
          internal_static_partnerservice_Response_PackageReputation_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_Response_PackageReputation_descriptor,
              new String[] { "Cookie", "Security", "Greyware", "Performance", });
          internal_static_partnerservice_SecurityRating_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // This is the pair that PartnerService$SecurityRating and its Builder read. The stems
          // resolve to getScore, hasScore and setScore, and likewise for AppContext and
          // ApkContext, in whichever of the two classes the table is bound to.
          internal_static_partnerservice_SecurityRating_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_SecurityRating_descriptor,
              new String[] { "Score", "AppContext", "ApkContext", });
          // AppContext and ApkContext are top-level types at indexes 3 and 4, even though they are
          // used only as SecurityRating's context fields.
          internal_static_partnerservice_AppContext_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_partnerservice_AppContext_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_AppContext_descriptor,
              new String[] { "FirstSeenDate", "PrevalenceBand", });
          internal_static_partnerservice_ApkContext_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_partnerservice_ApkContext_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_ApkContext_descriptor,
              new String[] { "InferenceAttributes", });
          internal_static_partnerservice_GreywareRating_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_partnerservice_GreywareRating_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_GreywareRating_descriptor,
              new String[] { "LibraryList", });
          internal_static_partnerservice_GreywareRisk_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_partnerservice_GreywareRisk_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_GreywareRisk_descriptor,
              new String[] { "Name", "BehaviorList", });
          internal_static_partnerservice_GreywareBehavior_descriptor =
            getDescriptor().getMessageTypes().get(7);
          internal_static_partnerservice_GreywareBehavior_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_GreywareBehavior_descriptor,
              new String[] { "BehaviorName", "Leak", });
          internal_static_partnerservice_PerformanceRating_descriptor =
            getDescriptor().getMessageTypes().get(8);
          internal_static_partnerservice_PerformanceRating_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_partnerservice_PerformanceRating_descriptor,
              new String[] { "BatteryBackground", "BatteryForeground", "NetworkBackground", "NetworkOverall", "PerfList", "NetworkBackgroundMobile", "NetworkOverallMobile", });
          // Returning null hands back no ExtensionRegistry, so the FileDescriptor is kept as it
          // was first built.
          return null;
        }
      };
    // The empty array lists no dependency files, so only this file's own types are resolved. If
    // the descriptor data cannot be built, the failure is raised here, during class
    // initialization, and every message class that reads these statics fails with it.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
