package app.survey;

/**
 * Holds the state of the running survey session.
 */
public final class SurveySession {
    public final State state = new State();

    public static final class State {
        /**
         * The request that the next configuration fetch sends.
         */
        public SurveyRequest configurationRequest;
    }
}
