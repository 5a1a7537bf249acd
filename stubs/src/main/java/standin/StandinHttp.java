/*
 * Stand-in support: the small HTTP plumbing shared by the stand-in account REST server
 * (standin.account.AccountServer) and the stand-in GraphQL server (standin.graphql.GraphqlServer),
 * which replace the app's outside servers on this machine's loopback. JDK HttpServer + Gson.
 */
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Servers made by start send every path to one handler and run it on a cached pool of daemon
 * threads. A Failure thrown by the handler becomes its status and JSON body, any other
 * RuntimeException a 500 with error and error_description, and the exchange is closed in every
 * case. readJson and form parse requests, error builds the error map, and send, sendJson and
 * noContent write the answers.
 */
public final class StandinHttp {
    private StandinHttp() {}

    /** Gson as the app's account SDK has it: snake_case names, nulls written out. */
    public static final Gson SNAKE = new GsonBuilder().serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    public static final Gson PLAIN = new GsonBuilder().serializeNulls().create();

    /** An HTTP answer other than 2xx, with the JSON body to send. */
    public static final class Failure extends RuntimeException {
        public final int status;
        public final Object body;

        public Failure(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** Binds a server to the loopback address (port 0 = any free port), one handler for all paths. */
    public static HttpServer start(int port, Gson gson, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (Failure f) {
                sendJson(exchange, f.status, gson.toJson(f.body));
            } catch (RuntimeException e) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "unknown_error");
                error.addProperty("error_description", String.valueOf(e));
                sendJson(exchange, 500, error.toString());
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    public static <T> T readJson(HttpExchange exchange, Gson gson, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            T value = gson.fromJson(reader, type);
            if (value == null) throw new Failure(400, error("invalid_request", "empty body"));
            return value;
        } catch (com.google.gson.JsonParseException e) {
            throw new Failure(400, error("invalid_request", "malformed JSON"));
        }
    }

    /** Decodes an application/x-www-form-urlencoded body or a query string. */
    public static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static Map<String, String> error(String code, String description) {
        Map<String, String> error = new LinkedHashMap<>();
        error.put("error", code);
        error.put("error_description", description);
        return error;
    }

    public static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // A length of -1 tells HttpServer that no body follows, so an empty payload sends headers
        // only.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void noContent(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(204, -1);
    }

    public static String resource(String name) {
        try (InputStream in = StandinHttp.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing stand-in data file " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
