package app.press

import com.google.gson.annotations.SerializedName as b_2

data class ArticleMedia(
    @field:b_2("articleId") private val articleId: Int,
    @field:b_2("itemId") private val itemId: Int,
    @field:b_2("width") val width: Int,
    @field:b_2("height") val height: Int,
    @field:b_2("ratio") val ratio: Float,
    @field:b_2("url") val url: String,
    @field:b_2("description") val description: String,
) {
    /**
     * Placeholder: -1 for ids and sizes, -1.0 ratio, empty url and description.
     */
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
