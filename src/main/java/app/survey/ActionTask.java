package app.survey;

/**
 * Adapts an action to Runnable; whatever the action returns is dropped.
 */
public final class ActionTask implements Runnable {

    public final f.t.a.a_2 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public ActionTask(f.t.a.a_2 action) {
        this.action = action;
    }
}
