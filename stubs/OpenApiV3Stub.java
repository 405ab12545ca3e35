// Stand-in for the fitness platform's API server, which can't be had here. It serves only the two
// calls that the client library makes, for the consumers, users and achievements in
// stubs/users.txt, and listens on 127.0.0.1 only.
// Start it from the project's root: java stubs/OpenApiV3Stub.java PORT (0 takes a free port; the
// port it listens on is printed).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenApiV3Stub {
    private static final String[] FILTERS = {"activityType", "achievementType", "workoutClassification"};
    private static final Pattern ACHIEVEMENTS_PATH = Pattern.compile("/Users/([^/]+)/achievements");

    private static final Set<String> consumers = new HashSet<>();
    // email -> {id, password}
    private static final Map<String, String[]> users = new HashMap<>();
    // user id -> {name, activityType, achievementType, workoutClassification} for each achievement
    private static final Map<String, List<String[]>> achievements = new HashMap<>();
    // access token -> user id
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs", "users.txt"))) {
            String[] fields = line.split("\\|");
            switch (fields[0]) {
                case "consumer" -> consumers.add(fields[1] + ":" + fields[2]);
                case "user" -> users.put(fields[2], new String[] {fields[1], fields[3]});
                case "achievement" -> achievements.computeIfAbsent(fields[1], id -> new ArrayList<>())
                        .add(Arrays.copyOfRange(fields, 2, 6));
                default -> { }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/OAuth2/Authorize", OpenApiV3Stub::authorize);
        server.createContext("/Users/", OpenApiV3Stub::achievements);
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // POST /OAuth2/Authorize: a known consumer in the Basic header and a user's email and password
    // in the body get a new access token for that user.
    private static void authorize(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String basic = credentials(exchange, "Basic ");
        String[] user = users.get(field(body, "email"));
        if (basic == null || !consumers.contains(new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8))
                || user == null || !user[1].equals(field(body, "password"))) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, user[0]);
        send(exchange, 200, "{\"accessToken\":\"" + token + "\"}");
    }

    // GET /Users/{userId}/achievements: with an issued Bearer token, the user's achievements that
    // match each filter given in the query.
    private static void achievements(HttpExchange exchange) throws IOException {
        String token = credentials(exchange, "Bearer ");
        Matcher path = ACHIEVEMENTS_PATH.matcher(exchange.getRequestURI().getPath());
        if (token == null || !tokens.containsKey(token)) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        if (!path.matches()) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
        }
        StringJoiner json = new StringJoiner(",", "{\"achievements\":[", "]}");
        for (String[] achievement : achievements.getOrDefault(path.group(1), List.of())) {
            boolean matches = true;
            for (int i = 0; i < FILTERS.length; i++) {
                matches &= !query.containsKey(FILTERS[i]) || query.get(FILTERS[i]).equals(achievement[i + 1]);
            }
            if (matches) {
                StringBuilder entry = new StringBuilder("{\"name\":").append(quote(achievement[0]));
                for (int i = 0; i < FILTERS.length; i++) {
                    entry.append(",\"").append(FILTERS[i]).append("\":").append(quote(achievement[i + 1]));
                }
                json.add(entry.append('}'));
            }
        }
        send(exchange, 200, json.toString());
    }

    private static String credentials(HttpExchange exchange, String scheme) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith(scheme) ? header.substring(scheme.length()) : null;
    }

    // The value of a field of a flat JSON object, quoted or not: a password may arrive as a number.
    private static String field(String json, String name) {
        Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(json);
        if (!value.find()) {
            return null;
        }
        return value.group(1) != null ? value.group(1).replaceAll("\\\\(.)", "$1") : value.group(2);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
