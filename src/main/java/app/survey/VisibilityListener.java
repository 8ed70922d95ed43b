/*
 * Callback pair, with no arguments, fired on open and on close.
 */
package app.survey;

public interface VisibilityListener {

    public void onOpen();

    public void onClose();
}
