/*
 * Gson-mapped collection of articles for one item, with a no-argument constructor and a copy that
 * swaps the article list.
 */
package app.press

import com.google.gson.annotations.SerializedName

data class PressArticle(
    @field:SerializedName("articleCount") val articleCount: Int,
    @field:SerializedName("itemId") val itemId: Int,
    @field:SerializedName("articles") val articles: List<Article>,
    @field:SerializedName("version") val version: String,
) {
    constructor() : this(
        -1,
        -1,
        emptyList(),
        "",
    )

    /**
     * articleCount is carried over unchanged, so it can differ from newArticles.size.
     */
    fun withArticles(newArticles: MutableList<Article>) : PressArticle =
        PressArticle(
            articleCount,
            itemId,
            newArticles,
            version
        )

}
