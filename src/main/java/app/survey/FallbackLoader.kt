package app.survey

/**
 * Loader that wraps two stores, the primary and fallback.
 * If loading an item from the primary store fails with [Result.Error.AssetNotFoundInCache], the item is loaded
 * from the fallback store and, if that succeeds, uploaded to the primary store.
 */
class FallbackLoader(
    private val primary: ContentStore,
    private val fallback: ContentStore
) : ContentSource {

    override fun loadItem(
        item: Asset
    ): Result<Unit> =
        when (val loadItem = primary.loadContent(item)) {
            is Result.Error.AssetNotFoundInCache -> {
                // Only AssetNotFoundInCache falls back. Any other primary error is returned unchanged.
                when (val loadItemFromFallback = fallback.loadContent(item)) {
                    is Result.Success -> {
                        // The item counts as loaded only once it is copied into the primary store.
                        // An upload error is returned even though the fallback load worked.
                        when (val uploadToPrimary = primary.uploadItem(
                            item,
                            loadItemFromFallback.value
                        )) {
                            is Result.Success -> Result.Success(Unit)
                            is Result.Error -> uploadToPrimary
                        }
                    }
                    is Result.Error -> loadItemFromFallback
                }
            }
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> loadItem
        }

    /**
     * Lookups by hash and bulk loads use only the primary store, never the fallback.
     */
    override fun loadById(sha256: String) =
        primary.loadById(sha256)

    override fun loadAll() =
        primary.loadAll()

    override fun loadItems(items: MutableList<Asset>) =
        primary.loadItems(items)
}
