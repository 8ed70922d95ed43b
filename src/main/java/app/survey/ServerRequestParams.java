package app.survey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value bundle holding an endpoint, a parameter string and a configuration for a server request.
 */
public final class ServerRequestParams implements ServerParams {

    public final String endpoint;
    public final String params;
    public final SurveyConfiguration configuration;

    public ServerRequestParams(String str, String str2, SurveyConfiguration configuration) {
        this.endpoint = str;
        this.params = str2;
        this.configuration = configuration;
    }

    @Override
    public String getParams() {
        return this.params;
    }

    @Override
    public String getEndpoint() {
        return this.endpoint;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServerRequestParams) {
                ServerRequestParams serverRequestParams = (ServerRequestParams) obj;
                // Equal only when all three fields match; the configuration is compared through
                // its own equals.
                if (!Intrinsics.areEqual(this.endpoint, serverRequestParams.endpoint) || !Intrinsics.areEqual(this.params, serverRequestParams.params) || !Intrinsics.areEqual(this.configuration, serverRequestParams.configuration)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.endpoint;
        int configurationHash = 0;
        // Null fields contribute 0, so an instance with all three fields null hashes to
        // (0*31+0)*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.params;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        SurveyConfiguration configuration = this.configuration;
        if (configuration != null) {
            configurationHash = configuration.hashCode();
        }
        return hashCode2 + configurationHash;
    }

    public String toString() {
        // The printed name differs from the class name.
        return "GenericSendToServerParams(endpoint=" + this.endpoint + ", params=" + this.params + ", configuration=" + this.configuration + ")";
    }

    @Override
    public SurveyConfiguration getConfiguration() {
        return this.configuration;
    }

}
