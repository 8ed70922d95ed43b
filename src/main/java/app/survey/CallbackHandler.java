package app.survey;

/**
 * Type of a static service slot.
 */
public interface CallbackHandler {
}
