package app.util

import app.content.DownloadFlagHolder
import sdk.core.AppContainer

/** Finds a title's media of one kind. */
object ItemFinder {
    /** The first media whose type is [brand]'s id; null when none is. */
    fun find(medias: List<DownloadFlagHolder>?, brand: AppContainer.BrandType): DownloadFlagHolder? =
        medias?.firstOrNull { it.mediaTypeId == brand.id }
}
