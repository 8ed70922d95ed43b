package app.survey;

public abstract class UseCase<P, R> {
    // Default-argument entry point: the parameter always defaults to null.
    public static Result execute$default(UseCase useCase, Object param, int mask, Object marker) {
        return useCase.execute(null);
    }

    /**
     * Implementations must accept a null parameter, because execute$default always passes null.
     */
    public abstract Result<R> execute(P p);
}
