/*
 * Static holder for a weakly referenced Android Context and a callback handler.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {

    public static WeakReference<Context> contextRef;

    public static CallbackHandler handler;

    static {
        new ContextHolder();
    }
}
