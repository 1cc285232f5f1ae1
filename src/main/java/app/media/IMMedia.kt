package app.media

import com.google.gson.annotations.SerializedName as b_2

import items.ArticleItem
import app.content.DownloadFlagHolder
import item.Identifiable

import sdk.core.AppContainer

import java.io.File
import java.util.Date

/**
 * The -1, empty-string and current-time defaults stand for values absent from the source.
 */
data class IMMedia internal constructor(
    @b_2("id") override val id: Int = -1,
    @b_2("type") override val type: Int = -1,
    @b_2("specs") val specs: Int = -1,
    @b_2("language") override val language: String = "",
    @b_2("updatedAt") val updatedAt: Date = Date(),
    @b_2("createdAt") val createdAt: Date = Date(),
    @b_2("downloadUrl") val downloadUrl: String = "",
    @b_2("itemId") val contentItemId: Int = -1,
    @b_2("contentPackageId") var contentPackageId: Int = -1,
    @b_2("label") val label: String = "",
    @b_2("crc32") val crc32: Long = -1,
    @b_2("streaming") val streaming: Boolean = false,
    @b_2("extension") val extension: String = "",
    @b_2("contentLength") val contentLength: Long = -1,
    @b_2("shoppingProductId") val shoppingProductId: Int = -1,
    @b_2("shoppingCatalogueCategoryId") val shoppingCatalogueCategoryId: Int = -1
) : ArticleItem, Identifiable, DownloadFlagHolder {

    val filePath: String
        get() {
            val context = AppContainer.context
            val pathPrefix = context.filesDir.path

            // The extension is appended as is, so it must carry its own dot, e.g. contentItemId
            // 12, id 7, ".mp4" gives "12/7.mp4".
            val fileName = "$contentItemId/$id$extension"
            return "$pathPrefix/$fileName"
        }

    /**
     * Checked on every access, so it falls back to downloadUrl once the local file is gone.
     */
    val playableUrl: String
        get() = if (File(filePath).exists()) "file://$filePath" else downloadUrl
}
