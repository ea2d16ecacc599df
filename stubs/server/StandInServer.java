/*
 * Stand-in for the app's own server, which can't be had here: serves ReaderService's and WriterService's
 * calls on loopback, the events of stubs/events.json, and keeps users and feedback while it runs (README.md).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    private final JsonArray events;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    /** On the loopback address at port, 0 for a free one. */
    public StandInServer(int port, String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            events = new JsonParser().parse(reader).getAsJsonArray();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JsonObject user(String phoneNo) {
        return users.get(phoneNo);
    }

    public List<JsonObject> feedback() {
        return feedback;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        JsonElement answer = null;
        if (path[0].equals("events") && path.length == 1) {
            answer = events;
        } else if (path[0].equals("events") && path.length == 2) {
            answer = event(path[1]);
        } else if (path[0].equals("register") && body != null) {
            boolean isNew = users.putIfAbsent(body.get("phoneNo").getAsString(), body) == null;
            answer = message(isNew ? "Registration Successful" : "This phone number is already registered");
        } else if (path[0].equals("login") && body != null) {
            JsonObject user = users.get(body.get("phoneNo").getAsString());
            boolean matches = user != null && user.get("password").equals(body.get("password"));
            answer = message(matches ? "Login Successful" : "Wrong phone number or password");
        } else if (path[0].equals("feedback") && body != null) {
            feedback.add(body);
            answer = body;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement event(String id) {
        for (JsonElement event : events) {
            if (event.getAsJsonObject().get("id").getAsString().equals(id)) {
                return event;
            }
        }
        return null;
    }

    private static JsonObject message(String text) {
        JsonObject status = new JsonObject();
        status.addProperty("message", text);
        return status;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/events.json");
        System.out.println("Server stand-in at " + server.baseUrl() + " (stop it with Ctrl-C)");
    }
}
