package app.survey;

/**
 * Holds where survey configurations come from.
 */
public final class SurveyStore {
    public final ConfigurationSource configSource;

    public SurveyStore(ConfigurationSource configSource) {
        this.configSource = configSource;
    }
}
