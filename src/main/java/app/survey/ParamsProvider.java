/*
 * Keeps an SDK configuration in a static field and builds the shared params from it once, on the
 * first getParams call, through a Kotlin lazy value. setConfig must run before that first call.
 * invoke reads the config's fields directly, so a null config throws NullPointerException, and
 * setConfig calls made after the build leave the params unchanged.
 */
package app.survey;

/**
 * Builds the shared params from the static config; the params carry only the configuration's
 * apiKey and secondaryParam.
 */
public final class ParamsProvider {

    public static final ParamsProvider instance = new ParamsProvider();

    public static SdkConfiguration config;

    public final void setConfig(SdkConfiguration config) {
        ParamsProvider.config = config;
    }

    /**
     * The default Kotlin lazy is synchronized, so concurrent first calls still build a single
     * instance.
     */
    public static final kotlin.Lazy<DefaultParams> lazyParams = kotlin.LazyKt.lazy(ParamsInitializer.instance);

    public static final class ParamsInitializer extends kotlin.jvm.internal.Lambda<DefaultParams> implements kotlin.jvm.functions.Function0<DefaultParams> {

        public static final ParamsInitializer instance = new ParamsInitializer();

        public ParamsInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public DefaultParams invoke() {
            SdkConfiguration configuration = ParamsProvider.config;
            String apiKey = configuration.apiKey;
            String secondary = configuration.secondaryParam;
            return new DefaultParams(apiKey, secondary);
        }
    }

    public final Params getParams() {
        return lazyParams.getValue();
    }
}
