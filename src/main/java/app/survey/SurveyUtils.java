/*
 * Unrelated static helpers for logging, indicator placement, listener setup, JSON handling, Result
 * checks and build detection. None of them keep state, so they can be called in any order.
 */
package app.survey;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.params.IndicatorPosition;
import app.params.SurveyParams;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class SurveyUtils {

    /**
     * Always logs at INFO with no error attached, ignoring the passed error, mask and marker. The
     * logger is cast to DefaultEventLogger, so any other logger type throws ClassCastException.
     */
    public static void logInfo$default(EventLogger eventLogger, String message, Result.Error error, int mask, Object marker) {
        ((DefaultEventLogger) eventLogger).logger.logEvent(LogLevel.INFO, message, null);
    }

    // Even ordinals sit on the left, odd ones on the right.
    public static final IndicatorSide toSide(IndicatorPosition position) {
        switch (position.ordinal()) {
            case 0:
            case 2:
            case 4:
                return IndicatorSide.LEFT;
            case 1:
            case 3:
            case 5:
                return IndicatorSide.RIGHT;
            default:
                // Reached only for an ordinal above 5.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final SurveyListeners createListeners(SurveyParams params) {
        return new SurveyListeners(params.getOpenedListener(), params.getClosedListener(), params.getSurveyCompletedListener(), params.getSurveyReceivedListener(), params.getSurveyNotAvailableListener(), params.getUserNotEligibleListener(), params.getUserRejectedSurveyListener());
    }

    /**
     * Returns the value only when the key exists and its string is non-empty; an absent key and an
     * empty value both give null.
     */
    public static final String getOptionalString(JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            String value = json.getString(key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /**
     * Copies every key of source into target, overwriting keys target already has. Returns Unit
     * after copying, or null when source is null, leaving target untouched.
     */
    public static final Unit mergeJson(JSONObject target, JSONObject source) {
        try {
            if (source != null) {
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    target.put(key, source.get(key));
                }
                return Unit.INSTANCE;
            }
            return null;
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchanged rather than wrapped, even though this
            // method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public static final boolean hasValue(Result<?> result) {
        // A Success that wraps null counts as having no value.
        return (result instanceof Result.Success) && ((Result.Success) result).value != null;
    }

    public static final boolean isReleaseBuild(Context context) {
        // True when the app's FLAG_DEBUGGABLE bit is clear.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
