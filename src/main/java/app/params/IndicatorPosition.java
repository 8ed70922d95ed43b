package app.params;

/**
 * Where the survey indicator sits: even ordinals on the left, odd ones on the right.
 */
public enum IndicatorPosition {
    TOP_LEFT,
    TOP_RIGHT,
    MIDDLE_LEFT,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    public int value() {
        return ordinal();
    }
}
