/*
 * Gson-mapped media metadata for an article. A no-argument constructor sets -1 numbers and empty
 * strings. articleId and itemId are private but still take part in equals, hashCode and toString.
 */
package app.press

import com.google.gson.annotations.SerializedName

data class ArticleMedia(
    @field:SerializedName("articleId") private val articleId: Int,
    @field:SerializedName("itemId") private val itemId: Int,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int,
    @field:SerializedName("ratio") val ratio: Float,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("description") val description: String,
) {
    constructor() : this(
        -1,
        -1,
        -1,
        -1,
        -1.0f,
        "",
        "",
    )
}
