/*
 * The severity of an error report, sent by its name; FATAL is its only value.
 */
package app.survey;

public enum Severity {
    FATAL
}
