package app.survey;

import java.util.Map;

import org.json.JSONObject;

import app.params.IndicatorPosition;
import app.params.Platform;

/**
 * What a configuration request sends to the survey server. The survey options fill the fields
 * that the server's answer leaves out.
 */
public record SurveyRequest(boolean isOfferwall, IndicatorPosition position, boolean isRewardMode, Platform platform,
                            RequestParams requestParams, DeviceInfo deviceInfo, Extras extras,
                            Map<String, String> attributes, JSONObject surveyOptions) {

    public record RequestParams(String apiKey, String deviceId, Integer surveyFormat, String surveyId,
                                String requestUuid, String version, boolean isDebug, long timestamp,
                                String clickId, int encryption, boolean optOut) {
    }

    /**
     * Extra keys that are sent as they are.
     */
    public record Extras(Map<String, String> values) {
        public JSONObject toJson() {
            return new JSONObject(values);
        }
    }
}
