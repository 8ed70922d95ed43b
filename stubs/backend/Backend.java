/*
 * Stand-in for the app's backend, which cannot be had. Not the real server: a small HTTP server
 * on this machine that keeps each user's push token and answers promo codes.
 *   POST /api/firebasetoken  headers appapi, userid; body token=...  keeps the token for the user
 *   POST /api/promocode      headers appapi, userid; body code=...   accepts a registered code,
 *                            refuses (403) every other one
 * Promo codes are paid-for rights: only a test's own call of registerPromoCode makes one valid.
 * Run: java stubs/backend/Backend.java [port]   (default 8765, the port of the api_url resource)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> promoCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> usedCodes = new ConcurrentHashMap<>();
    public final AtomicInteger tokenPosts = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("backend stand-in listening on http://localhost:" + port + "/api/");
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/firebasetoken", ex -> {
            String user = ex.getRequestHeaders().getFirst("userid");
            String token = field(ex, "token");
            if (user == null || user.isEmpty() || token == null) {
                answer(ex, 400, "userid and token needed");
                return;
            }
            tokens.put(user, token);
            tokenPosts.incrementAndGet();
            answer(ex, 200, "ok");
        });
        server.createContext("/api/promocode", ex -> {
            String code = field(ex, "code");
            if (code == null || !promoCodes.remove(code)) {
                answer(ex, 403, "Geçersiz promosyon kodu");
                return;
            }
            usedCodes.put(code, String.valueOf(ex.getRequestHeaders().getFirst("userid")));
            answer(ex, 200, "Promosyon kodu uygulandı");
        });
        server.start();
    }

    public void registerPromoCode(String code) {
        promoCodes.add(code);
    }

    public String tokenOf(String user) {
        return tokens.get(user);
    }

    /** The user that redeemed the code, or null. */
    public String userOfCode(String code) {
        return usedCodes.get(code);
    }

    public void stop() {
        server.stop(0);
    }

    private static String field(HttpExchange ex, String name) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
