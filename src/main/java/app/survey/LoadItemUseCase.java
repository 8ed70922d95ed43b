package app.survey;

public final class LoadItemUseCase extends UseCase {
    public final ContentSource source;

    public LoadItemUseCase(ContentSource contentSource) {
        this.source = contentSource;
    }

    @Override
    public final Result execute(Object param) {
        String id = (String) param;
        Result loadById;
        // A null id and a null result from the source both map to NothingToShow, never to null.
        return (id == null || (loadById = this.source.loadById(id)) == null) ? Result.Error.NothingToShow.INSTANCE : loadById;
    }
}
