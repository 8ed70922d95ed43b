/*
 * Describes a request to a fixed survey-hidden endpoint path with an empty payload, carrying only
 * the SDK configuration. Equality, hashing and text form depend on that configuration alone, so
 * two instances with equal configurations are interchangeable.
 */
package app.survey;

public final class SurveyHiddenParams implements EndpointParams {

    public final SdkConfiguration configuration;

    @Override
    public String getEndpoint() {
        // The same constant path for every instance, whatever the configuration.
        return "/v2/device/set/survey/hidden";
    }

    @Override
    public String getPayload() {
        // Always the empty string, never null.
        return "";
    }

    @Override
    public SdkConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SurveyHiddenParams) {
                SurveyHiddenParams other = (SurveyHiddenParams) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.configuration, other.configuration)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null configuration hashes to 0, matching equals, which treats two nulls as equal.
        return this.configuration != null ? this.configuration.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SurveyHiddenParams(configuration=" + this.configuration + ")";
    }

    public SurveyHiddenParams(SdkConfiguration configuration) {
        this.configuration = configuration;
    }
}
