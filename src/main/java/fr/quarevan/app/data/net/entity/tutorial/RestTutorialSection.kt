package fr.quarevan.app.data.net.entity.tutorial

import com.squareup.moshi.JsonClass

/**
 * A tutorial section in JSON: its number, title and pictures, whose paths are relative to the
 * backend base URL.
 */
@JsonClass(generateAdapter = true)
data class RestTutorialSection(
    val id: Int,
    val sectionNumber: Int,
    val title: String,
    val pictures: List<Picture>,
) {
    @JsonClass(generateAdapter = true)
    data class Picture(
        val id: Int,
        val title: String,
        val path: String,
    )
}
