package press

import app.category.IMCategory
import app.di.StoragePaths
import app.media.IMMedia
import java.io.File
import java.util.Date

/**
 * A title of the press content server: by id and name, as its download listeners know it; in the
 * press store also with its category's parent type and whether the user acquired it.
 */
data class CategoryItem(
    @get:JvmName("id")
    val id: Int = 0,
    val name: String = "",
    val parentType: Int = -1,
    val selected: Boolean = false,
    val medias: List<IMMedia> = emptyList(),
    val title: String = "",
    val date: Date? = null,
    val pdfs: List<PressExtraInfo> = emptyList(),
    val categoryInfo: IMCategory? = null,
    val categoryName: String = "",
    val releaseDate: Date = Date(),
    val priority: Int = 0,
    val isDownloadable: Boolean = false,
) {
    /** Where the title's files are kept (its PDF, streamed pages, thumbnails, articles). */
    val folderPath: String get() = StoragePaths.directoryFor(id)

    /** Deletes the pages streamed for reading; the title's downloaded media stay. */
    fun clearCache() {
        File(folderPath).listFiles()?.filter { file -> medias.none { it.filePath == file.path } }?.forEach { it.deleteRecursively() }
    }

    fun getMedia(): List<IMMedia> = medias

    /** The title's media, under the name the PDF reader uses. */
    val items: List<IMMedia> get() = medias

    fun getId(): Int = id

    fun isSelected(): Boolean = selected
}
