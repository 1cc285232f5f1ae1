package utils

import app.content.DownloadFlagHolder
import sdk.core.AppContainer

/** A title's media of one kind, typed as the caller reads it (ItemFinder's search). */
object MediaUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T : DownloadFlagHolder> findByType(medias: List<DownloadFlagHolder>, brand: AppContainer.BrandType): T? =
        ItemFinder.find(medias, brand) as T?
}
