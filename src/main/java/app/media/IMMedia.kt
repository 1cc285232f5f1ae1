/*
 * Holds one downloadable media record whose fields Gson reads from JSON by the serialized names,
 * and works out where its file lives on the device and which URL to play. The local path joins the
 * app files directory, a folder named after contentItemId, and the id followed by the extension;
 * playableUrl uses that file when it exists and falls back to downloadUrl otherwise.
 */
package app.media

import com.google.gson.annotations.SerializedName

import items.ArticleItem
import app.content.DownloadFlagHolder
import item.Identifiable

import sdk.core.AppContainer

import java.io.File
import java.util.Date

/**
 * Every field has a default of -1, an empty string, false or the current time, so a record can be
 * built without arguments.
 */
data class IMMedia internal constructor(
    @SerializedName("id") override val id: Int = -1,
    @SerializedName("type") override val type: Int = -1,
    @SerializedName("specs") val specs: Int = -1,
    @SerializedName("language") override val language: String = "",
    @SerializedName("updatedAt") val updatedAt: Date = Date(),
    @SerializedName("createdAt") val createdAt: Date = Date(),
    @SerializedName("downloadUrl") val downloadUrl: String = "",
    @SerializedName("itemId") val contentItemId: Int = -1,
    @SerializedName("contentPackageId") var contentPackageId: Int = -1,
    @SerializedName("label") val label: String = "",
    @SerializedName("crc32") val crc32: Long = -1,
    @SerializedName("streaming") val streaming: Boolean = false,
    @SerializedName("extension") val extension: String = "",
    @SerializedName("contentLength") val contentLength: Long = -1,
    @SerializedName("shoppingProductId") val shoppingProductId: Int = -1,
    @SerializedName("shoppingCatalogueCategoryId") val shoppingCatalogueCategoryId: Int = -1
) : ArticleItem, Identifiable, DownloadFlagHolder {

    /**
     * This is recomputed on every read. For contentItemId 12, id 7 and extension ".mp4" it gives
     * filesDir/12/7.mp4; the extension is appended as is, so it must carry its own dot.
     */
    val filePath: String
        get() {
            val context = AppContainer.context
            val pathPrefix = context.filesDir.path

            val fileName = "$contentItemId/$id$extension"
            return "$pathPrefix/$fileName"
        }

    val playableUrl: String
        get() = if (File(filePath).exists()) "file://$filePath" else downloadUrl
}
