/*
 * Opens a fresh connection for each call, writes the body as UTF-8 and returns the response body,
 * decoded as UTF-8, in a Success.
 */
package app.survey;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the survey server at baseUrl. A refused request comes back as ServerError with
 * the HTTP status, a request that cannot reach the server as a connection error.
 */
public class NetworkClient {
    public final String baseUrl;

    public NetworkClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Result<String> post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each give up after 10 seconds; either timeout surfaces as
            // ServerTimeOut.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status waits for the server's answer; for example 400 becomes
            // ServerError with value "400", and the response body is then not read.
            int status = connection.getResponseCode();
            if (status >= 400) {
                return new Result.Error.ServerError(String.valueOf(status));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Result.Success<>(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is an IOException, so this clause must stay before the
            // general one or timeouts would be reported as connection errors.
            return Result.Error.ServerTimeOut.INSTANCE;
        } catch (IOException e) {
            return new Result.Error.ConnectionIoException(e);
        }
    }
}
