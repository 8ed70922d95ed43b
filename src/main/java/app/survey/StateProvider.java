/*
 * Supplies a boolean and a string state, each wrapped in a Result.
 */
package app.survey;

public interface StateProvider {

    public Result<Boolean> getBooleanState();

    public Result<String> getStringState();
}
