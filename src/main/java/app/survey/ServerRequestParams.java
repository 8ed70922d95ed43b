/*
 * Immutable value holding an endpoint, a parameter string and a survey configuration, exposed
 * through the ServerParams getters. Equality compares all three fields with null-safe checks, and
 * hashCode combines them in the same order, so equal instances hash alike.
 */
package app.survey;

import kotlin.jvm.internal.Intrinsics;

public final class ServerRequestParams implements ServerParams {

    public final String endpoint;
    public final String params;
    public final SurveyConfiguration configuration;

    public ServerRequestParams(String endpoint, String params, SurveyConfiguration configuration) {
        this.endpoint = endpoint;
        this.params = params;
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
        // Each field folds in as result * 31 plus its hash, with null counting as 0. Endpoint hash
        // e, params hash p and configuration hash c give (e * 31 + p) * 31 + c.
        int result = (this.endpoint != null ? this.endpoint.hashCode() : 0) * 31;
        result = (result + (this.params != null ? this.params.hashCode() : 0)) * 31;
        return result + (this.configuration != null ? this.configuration.hashCode() : 0);
    }

    public String toString() {
        // The text form is labelled GenericSendToServerParams rather than with this class's name.
        return "GenericSendToServerParams(endpoint=" + this.endpoint + ", params=" + this.params + ", configuration=" + this.configuration + ")";
    }

    @Override
    public SurveyConfiguration getConfiguration() {
        return this.configuration;
    }

}
