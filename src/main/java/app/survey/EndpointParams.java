/*
 * What an endpoint call needs: its path, payload and library configuration.
 */
package app.survey;

public interface EndpointParams {
    String getEndpoint();

    String getPayload();

    SdkConfiguration getConfiguration();
}
