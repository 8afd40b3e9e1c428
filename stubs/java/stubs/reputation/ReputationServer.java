/*
 * Stand-in for the app-reputation service (not the real service): an HTTP server on 127.0.0.1 at
 * a port of its own choosing. It reads a data file of package reputations, parses each posted
 * PartnerService Query and answers a Response: SUCCESS with one reputation for each package of
 * the query that the file knows (carrying that package's cookie), none for an unknown one, and
 * INVALID_REQUEST for a body that is not a Query. main(dataFile) starts one and prints its URL,
 * which the app reads from the "reputation" system property.
 *
 * The data file holds one package a line ('#' lines and blank lines are skipped):
 *   package|security score|first seen (yyyy-MM-dd, or empty)|libraries|performance ratings
 * libraries: name:BEHAVIOR,BEHAVIOR;name:BEHAVIOR (GreywareBehavior.Behavior names), or empty;
 * performance ratings: field=RATING,field=RATING (PerformanceRating field and ScoreRating names),
 * or empty. For example:
 *   com.example.game|NEUTRAL|2020-01-31|AdLib:NOTIFICATION_BAR_ADS,IN_CONTEXT_ADS|battery_foreground=HIGH
 */
package stubs.reputation;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.protobuf.PartnerService$AppContext;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareBehavior;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareBehavior$Behavior;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareRating$Builder;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareRating;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareRisk;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareRisk$Builder;
import com.lanretro.starmobile.protobuf.PartnerService$PerformanceRating;
import com.lanretro.starmobile.protobuf.PartnerService$PerformanceRating$Builder;
import com.lanretro.starmobile.protobuf.PartnerService$Query;
import com.lanretro.starmobile.protobuf.PartnerService$Query$PackageInfo;
import com.lanretro.starmobile.protobuf.PartnerService$Response;
import com.lanretro.starmobile.protobuf.PartnerService$Response$Builder;
import com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation;
import com.lanretro.starmobile.protobuf.PartnerService$ResultCode;
import com.lanretro.starmobile.protobuf.PartnerService$SecurityRating;
import com.lanretro.starmobile.protobuf.PartnerService$SecurityRating$Builder;
import com.lanretro.starmobile.protobuf.PartnerService$SecurityRating$ScoreRating;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

public class ReputationServer {

    private final HttpServer server;
    /** Each known package's reputation, without its cookie. */
    private final Map<String, PartnerService$Response$PackageReputation> reputations = new HashMap<>();

    public ReputationServer(Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] f = (line + "|||").split("\\|", -1);
                reputations.put(f[0].trim(), reputation(f[1].trim(), f[2].trim(), f[3].trim(), f[4].trim()));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static PartnerService$Response$PackageReputation reputation(String score, String firstSeen,
            String libraries, String performance) {
        PartnerService$SecurityRating$Builder security = PartnerService$SecurityRating.newBuilder()
                .setScore(PartnerService$SecurityRating$ScoreRating.valueOf(score));
        if (!firstSeen.isEmpty()) {
            // The data file names no prevalence band; the field is required, so it is 0.
            long seconds = LocalDate.parse(firstSeen).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            security.setAppContext(PartnerService$AppContext.newBuilder().setFirstSeenDate((int) seconds).setPrevalenceBand(0).build());
        }
        PartnerService$GreywareRating$Builder greyware = PartnerService$GreywareRating.newBuilder();
        for (String library : libraries.split(";")) {
            if (library.isEmpty()) continue;
            String[] nameAndBehaviors = library.split(":", 2);
            PartnerService$GreywareRisk$Builder risk = PartnerService$GreywareRisk.newBuilder().setName(nameAndBehaviors[0].trim());
            for (String behavior : nameAndBehaviors.length > 1 ? nameAndBehaviors[1].split(",") : new String[0]) {
                risk.addBehaviorList(PartnerService$GreywareBehavior.newBuilder()
                        .setBehaviorName(PartnerService$GreywareBehavior$Behavior.valueOf(behavior.trim())).build());
            }
            greyware.addLibraryList(risk.build());
        }
        PartnerService$PerformanceRating$Builder perf = PartnerService$PerformanceRating.newBuilder();
        for (String rating : performance.split(",")) {
            if (rating.isEmpty()) continue;
            String[] nameAndValue = rating.split("=", 2);
            FieldDescriptor field = PartnerService$PerformanceRating.getDescriptor().findFieldByName(nameAndValue[0].trim());
            perf.setField(field, field.getEnumType().findValueByName(nameAndValue[1].trim()));
        }
        return PartnerService$Response$PackageReputation.newBuilder().setSecurity(security.build())
                .setGreyware(greyware.build()).setPerformance(perf.build()).buildPartial();
    }

    /** The URL to set as the "reputation" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/partner/query";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        PartnerService$Response$Builder response = PartnerService$Response.newBuilder();
        try (InputStream in = exchange.getRequestBody()) {
            PartnerService$Query query = PartnerService$Query.parseFrom(in.readAllBytes());
            for (PartnerService$Query$PackageInfo info : query.getPackagesList()) {
                PartnerService$Response$PackageReputation known = reputations.get(info.getPackageName());
                if (known != null) {
                    response.addReputations(known.toBuilder().setCookie(info.getCookie()).build());
                }
            }
            response.setResultCode(PartnerService$ResultCode.SUCCESS);
        } catch (InvalidProtocolBufferException e) {
            response.clear().setResultCode(PartnerService$ResultCode.INVALID_REQUEST);
        }
        byte[] body = response.build().toByteArray();
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ReputationServer(Paths.get(args[0])).url());
    }
}
