/*
 * Shows a text message; implementations decide how it is shown.
 */
package app.survey;

public interface Messenger {
    void showMessage(String message);
}
