package app.press

import com.google.gson.annotations.SerializedName as b_2

data class PressArticle(
    @field:b_2("articleCount") val articleCount: Int,
    @field:b_2("itemId") val itemId: Int,
    @field:b_2("articles") val articles: List<Article>,
    @field:b_2("version") val version: String,
) {
    /**
     * Placeholder with -1 count and id, no articles.
     */
    constructor() : this(
        -1,
        -1,
        emptyList(),
        "",
    )

    /**
     * articleCount is copied unchanged, so it may differ from newArticles.size.
     */
    fun withArticles(newArticles: MutableList<Article>) : PressArticle =
        PressArticle(
            articleCount,
            itemId,
            newArticles,
            version
        )

}
