/*
 * Stand-in for the survey server, which cannot be had. Not the real server: a small HTTP server on
 * this machine that answers a survey configuration computed from the request and keeps error
 * reports.
 *   POST /v2/device/register  the request's JSON; answers a configuration, 400 without an api_key
 *   POST /v2/device/report    an error report's JSON; kept in reports
 * Run: java stubs/survey/SurveyServer.java [port]   (default 8766; NetworkClient's base URL
 * http://localhost:8766 points at it)
 */
package survey;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SurveyServer {
    private final HttpServer server;
    public final int port;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        SurveyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        System.out.println("survey server stand-in listening on http://localhost:" + server.port);
    }

    public static SurveyServer start(int port) throws IOException {
        return new SurveyServer(port);
    }

    private SurveyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        this.port = server.getAddress().getPort();
        server.createContext("/v2/device/register", ex -> {
            String body = body(ex);
            requests.add(body);
            String apiKey = field(body, "api_key");
            if (apiKey == null || apiKey.isEmpty()) {
                answer(ex, 400, "api_key needed");
                return;
            }
            answer(ex, 200, configuration(body, apiKey));
        });
        server.createContext("/v2/device/report", ex -> {
            reports.add(body(ex));
            answer(ex, 200, "ok");
        });
        server.start();
    }

    /**
     * A user who opted out gets no survey; an offerwall fills the screen; a reward mode request
     * gets a reward; the survey id is the one asked for, or 1.
     */
    private String configuration(String request, String apiKey) {
        boolean offerwall = "true".equals(field(request, "offerwall"));
        boolean reward = "true".equals(field(request, "reward_mode"));
        String surveyId = field(request, "survey_id");
        String image = "http://localhost:" + port + "/assets/indicator.png";
        return "{\"contains_survey\":" + !"true".equals(field(request, "opt_out"))
                + ",\"width_percentage\":" + (offerwall ? 100 : 80)
                + ",\"height_percentage\":" + (offerwall ? 100 : 70)
                + ",\"content\":\"<html><body>Survey for " + apiKey + " on " + field(request, "model") + "</body></html>\""
                + ",\"survey_id\":" + (surveyId != null ? surveyId : "1")
                + ",\"intrusion\":\"" + (offerwall ? "offerwall" : "panel") + "\""
                + ",\"indicator_asset\":{\"type\":1,\"url\":\"" + image + "\"}"
                + ",\"assets\":[{\"type\":1,\"url\":\"" + image + "\"},{\"type\":0,\"url\":\"http://localhost:" + port + "/assets/survey.js\"}]"
                + ",\"background_color\":\"#FFFFFF\",\"short_survey\":false,\"survey_price\":" + (reward ? 50 : 0)
                + ",\"video_enabled\":false,\"close_on_touch\":true,\"clear_cache\":false"
                + ",\"has_accepted_terms\":false,\"has_email\":false"
                + (reward ? ",\"reward_name\":\"Coins\",\"reward_value\":50" : "") + "}";
    }

    /** A top-level string, number or boolean of a flat JSON object, without its quotes. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\]\\s]*)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public void stop() {
        server.stop(0);
    }
}
