package app.survey;

/**
 * Static service slots that start null; nothing in this class assigns them.
 */
public final class ServiceHolder {
    public static ConfigurationService configService;
    public static SurveyViewModel viewModel;
    public static NetworkService networkService;

    static {
        new ServiceHolder();
    }
}
