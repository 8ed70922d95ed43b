package app.params;

/**
 * The platform that the app using the library is built with.
 */
public enum Platform {
    NATIVE("native");

    private final String value;

    Platform(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
