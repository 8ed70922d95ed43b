package app.survey;

/**
 * A use case that runs within a Session.
 */
public abstract class SessionUseCase extends UseCase {
    public final Session session;

    public SessionUseCase(Session session) {
        this.session = session;
    }
}
