/*
 * Static slots holding the shared configuration source, view model and network client.
 */
package app.survey;

public final class ServiceHolder {
    public static ConfigurationSource configService;
    public static SurveyViewModel viewModel;
    public static NetworkClient networkService;

    static {
        new ServiceHolder();
    }
}
