/*
 * Stores device info, configuration and network client in static fields and lazily builds one
 * DefaultReporter from them on the first getService call. setDependencies has to run before that
 * first call; after it, the reporter keeps the values it was built with.
 */
package app.survey;

public final class ServiceProvider {

    public static final ServiceProvider instance = new ServiceProvider();

    public static DeviceInfo deviceInfo;

    public static SdkConfiguration settings;

    public static NetworkClient network;

    public final void setDependencies(DeviceInfo deviceInfo, SdkConfiguration settings, NetworkClient network) {
        ServiceProvider.deviceInfo = deviceInfo;
        ServiceProvider.settings = settings;
        ServiceProvider.network = network;
    }

    public static final kotlin.Lazy<DefaultReporter> lazyService = kotlin.LazyKt.lazy(ServiceInitializer.instance);

    public static final class ServiceInitializer extends kotlin.jvm.internal.Lambda<DefaultReporter> implements kotlin.jvm.functions.Function0<DefaultReporter> {

        public static final ServiceInitializer instance = new ServiceInitializer();

        public ServiceInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public DefaultReporter invoke() {
            // These fields are read at build time and passed on unchecked, so a null here goes
            // straight into the DefaultReporter constructor.
            DeviceInfo info = ServiceProvider.deviceInfo;
            SdkConfiguration configuration = ServiceProvider.settings;
            NetworkClient client = ServiceProvider.network;
            return new DefaultReporter(info, configuration, client);
        }
    }

    public final Reporter getService() {
        // Every call after the first returns the same reporter instance.
        return lazyService.getValue();
    }
}
