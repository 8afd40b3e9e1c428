/*
 * Stand-in for the ping server (not the real service): an HTTP server on 127.0.0.1 at a port of
 * its own choosing that accepts the app's form posts, keeps each ping's fields, answers 200 (or the
 * status set with setStatus) and lists what it received. main() starts one and prints its URL,
 * which the app reads from the "ping" system property.
 */
package stubs.ping;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PingServer {

    private final HttpServer server;
    private final List<Map<String, String>> received = new ArrayList<>();
    private volatile int status = 200;
    private volatile boolean print;

    public PingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL to set as the "ping" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/n/p";
    }

    /** The status the following posts are answered with. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** The fields of each post received so far, in order, whatever the answer was. */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        synchronized (this) {
            received.add(fields);
        }
        if (print) {
            System.out.println("ping " + fields);
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        PingServer server = new PingServer();
        server.print = true;
        System.out.println(server.url());
    }
}
