/*
 * Adapts a no-argument function to Runnable, so each run invokes it once and discards its return
 * value.
 */
package app.survey;

public final class ActionRunnable implements Runnable {

    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public ActionRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
