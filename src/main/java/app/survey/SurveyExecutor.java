/*
 * Contract for running survey work: executing a batch of callables into one combined Result,
 * delivering a result to a callback, posting runnables, and shutting down.
 */
package app.survey;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SurveyExecutor {
    <R> Result<Unit> executeAll(List<? extends Callable<Result<R>>> list);

    void shutdown();

    <R> void observe(Result<? extends R> result, Function1<? super Result<? extends R>, Unit> callback);

    void post(Runnable runnable);
}
