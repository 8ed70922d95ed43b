package app.survey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an error report with the device's information to the survey server. A missing device
 * info or configuration is left out of the report.
 */
public final class DefaultReporter implements Reporter {
    public final DeviceInfo deviceInfo;
    public final SdkConfiguration configuration;
    public final NetworkClient client;

    public DefaultReporter(DeviceInfo deviceInfo, SdkConfiguration configuration, NetworkClient client) {
        this.deviceInfo = deviceInfo;
        this.configuration = configuration;
        this.client = client;
    }

    @Override
    public void report(Severity severity, Result.Error error) {
        try {
            JSONObject report = deviceInfo != null ? new DeviceInfoJson(deviceInfo).toJson() : new JSONObject();
            report.put("severity", severity.name());
            report.put("error", error.getClass().getSimpleName());
            report.put("message", error.exception.getMessage());
            report.put("value", error.getValue());
            report.put("stack_trace", kotlin.ExceptionsKt.stackTraceToString(error.exception));
            if (configuration != null) {
                report.put("api_key", configuration.apiKey);
            }
            String body = report.toString();
            // Android refuses network calls on its main thread, where crashes are often reported
            // from, so the report is sent from a thread of its own and waited for.
            Thread sender = new Thread(() -> client.post("/v2/device/report", body));
            sender.start();
            sender.join();
        } catch (JSONException | InterruptedException e) {
            // A report that cannot be built or sent is dropped: reporting must not fail the caller.
        }
    }
}
