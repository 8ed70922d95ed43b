/*
 * Asset kinds with integer codes that do not follow declaration order: IMAGE has ordinal 0 but
 * code 1.
 */
package app.survey;

public enum AssetType {

    IMAGE(1),
    WEB_ASSET(0),
    UNKNOWN(2);

    public final int code;

    public static final Companion companion = new Companion();

    public static final AssetType[] all;

    static {
        // Cached once, because values() returns a new array on every call.
        AssetType[] allValues = values();
        all = allValues;
    }

    AssetType(int code) {
        this.code = code;
    }

    public static final class Companion {

    }
}
