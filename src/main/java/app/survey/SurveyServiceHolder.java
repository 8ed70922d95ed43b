/*
 * Static slots for shared services: event, two content stores, web and consent services. The
 * application context is held through a weak reference, so this holder does not keep it alive.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class SurveyServiceHolder {
    public static EventService eventService;
    public static ContentStore cacheService;
    public static ContentStore fileCacheService;
    public static WebService webService;
    public static WeakReference<Context> applicationContext;
    public static ConsentService consentService;

    static {
        new SurveyServiceHolder();
    }
}
