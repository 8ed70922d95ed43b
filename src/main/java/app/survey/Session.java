/*
 * Pairs a Session with its SurveyExecutor and offers static fields for one shared Session and one
 * shared executor.
 */
package app.survey;

public final class Session {

    public static Session instance;

    public static SurveyExecutor sharedDependency;

    public final SurveyExecutor dependency;

    static {
        new Companion();
    }

    public Session(SurveyExecutor dependency) {
        this.dependency = dependency;
    }

    public static final class Companion {

    }
}
