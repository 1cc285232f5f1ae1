package app.content

/** A title's media, by the media type id the content server gives. */
interface DownloadFlagHolder {
    val type: Int

    val mediaTypeId: Int get() = type
}
