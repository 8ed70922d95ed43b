/*
 * Declares a source whose get call hands back a value typed only as Object.
 */
package app.survey;

public interface ValueSource {
    Object get();
}
