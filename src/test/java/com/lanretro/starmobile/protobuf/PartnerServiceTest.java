/*
 * Round-trips PartnerService protobuf messages through their byte form. A Query with one
 * PackageInfo and a deeply nested Response are each built, serialized, parsed back and compared
 * field by field and as whole messages, then checked in their text form. The Response test also
 * covers enums at several depths, repeated messages and enums, and whether optional fields report
 * as present after parsing.
 */
package com.lanretro.starmobile.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class PartnerServiceTest {

    @Test
    public void queryRoundTripsThroughBytes() throws Exception {
        PartnerService$Query query = PartnerService$Query.newBuilder()
                .setPartnerKey("partner-key")
                .setClientGuid(ByteString.copyFromUtf8("guid"))
                .addPackages(PartnerService$Query$PackageInfo.newBuilder()
                        .setCookie(7)
                        .setPackageName("com.example.app")
                        .setFileSha2(ByteString.copyFrom(new byte[] {1, 2, 3}))
                        .addSignerKeys(ByteString.copyFromUtf8("key"))
                        .setMarketName("Play")
                        .setMarketUrl("https://play.google.com/store/apps/details?id=com.example.app")
                        .setVersionName("1.0")
                        .build())
                .build();

        // parseFrom sees only the bytes, so every value checked below has survived encoding and
        // decoding.
        PartnerService$Query parsed = PartnerService$Query.parseFrom(query.toByteArray());

        assertEquals("partner-key", parsed.getPartnerKey());
        // client_guid is a bytes field, so it comes back as a ByteString and is turned into text
        // with toStringUtf8.
        assertEquals("guid", parsed.getClientGuid().toStringUtf8());
        PartnerService$Query$PackageInfo info = parsed.getPackages(0);
        assertEquals(7, info.getCookie());
        assertEquals("com.example.app", info.getPackageName());
        // ByteString compares by content, so a new copy of the same three bytes equals the parsed
        // field.
        assertEquals(ByteString.copyFrom(new byte[] {1, 2, 3}), info.getFileSha2());
        assertEquals("key", info.getSignerKeys(0).toStringUtf8());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", info.getMarketUrl());
        assertEquals("1.0", info.getVersionName());
        // Message equality covers every field, including market_name, which is not read back on
        // its own above.
        assertEquals(query, parsed);
        // Text format names fields by their .proto names, such as package_name, not by the Java
        // getter names; the whole text serves as the failure message.
        assertTrue(parsed.toString(), parsed.toString().contains("package_name: \"com.example.app\""));
    }

    @Test
    public void responseBuiltByServerIsReadByApp() throws Exception {
        // Nesting runs Response, PackageReputation, then SecurityRating with its AppContext,
        // GreywareRating with one GreywareRisk holding two GreywareBehavior entries, and
        // PerformanceRating with one repeated enum value.
        PartnerService$Response response = PartnerService$Response.newBuilder()
                .setResultCode(PartnerService$ResultCode.SUCCESS)
                .addReputations(PartnerService$Response$PackageReputation.newBuilder()
                        .setCookie(7)
                        .setSecurity(PartnerService$SecurityRating.newBuilder()
                                .setScore(PartnerService$SecurityRating$ScoreRating.LOW_BAD)
                                .setAppContext(PartnerService$AppContext.newBuilder()
                                        .setFirstSeenDate(1400000000).setPrevalenceBand(3).build()).build())
                        .setGreyware(PartnerService$GreywareRating.newBuilder()
                                .addLibraryList(PartnerService$GreywareRisk.newBuilder()
                                        .setName("AdLib")
                                        .addBehaviorList(PartnerService$GreywareBehavior.newBuilder()
                                                .setBehaviorName(PartnerService$GreywareBehavior$Behavior.LOCATION_INFO)
                                                .setLeak(PartnerService$GreywareBehavior$Leak.INTERNET_HTTPS).build())
                                        .addBehaviorList(PartnerService$GreywareBehavior.newBuilder()
                                                .setBehaviorName(PartnerService$GreywareBehavior$Behavior.NOTIFICATION_BAR_ADS).build())
                                        .build()).build())
                        .setPerformance(PartnerService$PerformanceRating.newBuilder()
                                .setBatteryForeground(PartnerService$PerformanceRating$ScoreRating.HIGH)
                                .addPerfList(PartnerService$PerformanceAttr.GPS).build())
                        .build())
                .build();

        PartnerService$Response parsed = PartnerService$Response.parseFrom(response.toByteArray());

        assertEquals(PartnerService$ResultCode.SUCCESS, parsed.getResultCode());
        PartnerService$Response$PackageReputation rep = parsed.getReputations(0);
        assertEquals(7, rep.getCookie());
        // SecurityRating and PerformanceRating each declare their own ScoreRating enum, so LOW_BAD
        // and HIGH below belong to two distinct types.
        assertEquals(PartnerService$SecurityRating$ScoreRating.LOW_BAD, rep.getSecurity().getScore());
        // first_seen_date was set explicitly, so its has method still reports it present after
        // parsing.
        assertTrue(rep.getSecurity().getAppContext().hasFirstSeenDate());
        assertEquals(1400000000, rep.getSecurity().getAppContext().getFirstSeenDate());
        assertEquals(3, rep.getSecurity().getAppContext().getPrevalenceBand());
        PartnerService$GreywareRisk library = rep.getGreyware().getLibraryList(0);
        assertEquals("AdLib", library.getName());
        // Repeated behaviors come back in the order they were added: LOCATION_INFO with its leak
        // first, NOTIFICATION_BAR_ADS second.
        assertEquals(PartnerService$GreywareBehavior$Behavior.LOCATION_INFO, library.getBehaviorList(0).getBehaviorName());
        assertEquals(PartnerService$GreywareBehavior$Leak.INTERNET_HTTPS, library.getBehaviorList(0).getLeak());
        assertEquals(PartnerService$GreywareBehavior$Behavior.NOTIFICATION_BAR_ADS, library.getBehaviorList(1).getBehaviorName());
        assertEquals(PartnerService$PerformanceRating$ScoreRating.HIGH, rep.getPerformance().getBatteryForeground());
        // battery_background was never set, so it reports absent after parsing even though
        // battery_foreground beside it was set.
        assertFalse(rep.getPerformance().hasBatteryBackground());
        assertEquals(PartnerService$PerformanceAttr.GPS, rep.getPerformance().getPerfList(0));
        // Whole-message equality also covers what is not checked one by one, such as the second
        // behavior, which has no leak.
        assertEquals(response, parsed);

        // toString prints through the descriptors, enum values by their descriptor names.
        String text = parsed.toString();
        // Each enum value prints as its bare name without quotes, unlike the quoted string field
        // in the query test.
        assertTrue(text, text.contains("result_code: SUCCESS"));
        assertTrue(text, text.contains("score: LOW_BAD"));
        assertTrue(text, text.contains("first_seen_date: 1400000000"));
        assertTrue(text, text.contains("behavior_name: NOTIFICATION_BAR_ADS"));
        assertTrue(text, text.contains("battery_foreground: HIGH"));
    }
}
