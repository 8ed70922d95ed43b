/*
 * Ignores its input and wraps whatever the value source returns at each call in a Success.
 */
package app.survey;

public final class SuccessMapper extends UseCase {

    public final ValueSource source;

    @Override
    public Result execute(Object input) {
        return new Result.Success<>(this.source.get());
    }

    public SuccessMapper(ValueSource source) {
        this.source = source;
    }
}
