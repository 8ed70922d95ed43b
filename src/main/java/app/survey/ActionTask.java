/*
 * Lets a no-argument function go wherever a Runnable is needed; run invokes it and ignores its
 * result.
 */
package app.survey;

public final class ActionTask implements Runnable {

    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public ActionTask(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
