/*
 * Network connection kinds, each carrying a fixed text label; cellular data is labelled 3G.
 */
package app.survey;

public enum NetworkType {
    CELLULAR_DATA("3G"),
    WIFI("WIFI"),
    NONE("NONE"),
    UNKNOWN("unknown");

    public final String label;

    NetworkType(String label) {
        this.label = label;
    }
}
