/*
 * Returns the first holder whose mediaTypeId equals the given type's id, else null.
 */
package app.search2

import sdk.core.AppContainer

internal fun List<DownloadFlagHolder>.findByMediaType(mediaType: AppContainer.BrandType): DownloadFlagHolder? {
    return this.firstOrNull { it.mediaTypeId == mediaType.id }
}
