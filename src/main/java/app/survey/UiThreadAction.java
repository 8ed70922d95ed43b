package app.survey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs an action; ViewUtils posts it to the UI thread.
 */
public final class UiThreadAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public UiThreadAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        return this.action.invoke();
    }
}
