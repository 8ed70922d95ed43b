/*
 * Callable that, when run, asks the store's configuration source to fetch configuration using the
 * request held in the session's state, and returns whatever that fetch returns.
 */
package app.survey;

import java.util.concurrent.Callable;

public final class FetchConfigCallable<V> implements Callable {
    public final SurveySession session;
    public final SurveyStore store;

    public FetchConfigCallable(SurveySession session, SurveyStore store) {
        this.session = session;
        this.store = store;
    }

    @Override
    public final Object call() {
        return this.store.configSource.fetchConfiguration(this.session.state.configurationRequest);
    }
}
