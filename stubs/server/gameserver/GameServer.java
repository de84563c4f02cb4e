/*
 * Stand-in for the app's game server (which can't be had here): a small local HTTP server that the
 * start command and the tests run. It answers each GET with the JSON file kept under data/ at the
 * request's path (data/<path>.json, wrapped as {code, msg, data}), and GET /ip/ with the caller's
 * address as plain text. Anything else is 404.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameServer {
    public static final int PORT = 18080;
    private final HttpServer server;
    private final Path dataDir;
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public GameServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
    }

    public static GameServer start() throws IOException {
        GameServer gameServer = new GameServer(Paths.get("stubs/server/data"));
        gameServer.server.start();
        return gameServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        if (path.equals("/ip/")) {
            reply(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress());
            return;
        }
        Path file = dataDir.resolve(path.substring(1) + ".json").normalize();
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            reply(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
            return;
        }
        String data = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        reply(exchange, 200, "application/json", "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
