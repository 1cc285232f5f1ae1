package press

import app.media.IMMedia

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
) {
    fun getMedia(): List<IMMedia> = medias

    /** The title's media, under the name the PDF reader uses. */
    val items: List<IMMedia> get() = medias

    fun getId(): Int = id

    fun isSelected(): Boolean = selected
}
