package app.press

import com.google.gson.annotations.SerializedName as b_2
import items.ArticleItem
import items.PublishedItem

/**
 * Every parameter has a default (-1 numbers, empty strings, a default ArticleMedia), so Article()
 * builds a placeholder. text is the only mutable field.
 */
data class Article(
    @field:b_2("id") override val id: Int = -1,
    @field:b_2("itemId") override val itemId: Int = -1,
    @field:b_2("priority") override val priority: Int = -1,
    @field:b_2("contentUrl") val contentUrl: String = "",
    @field:b_2("media") val media: ArticleMedia? = ArticleMedia(),
    @field:b_2("title") val title: String = "",
    @field:b_2("text") var text: String = "",
    @field:b_2("subtitle") val subtitle: String = "",
    @field:b_2("authors") val authors: String = "",
    @field:b_2("categories") val categories: String = "",
    @field:b_2("pageStart") val pageStart: Int = -1,
    @field:b_2("pageEnd") val pageEnd: Int = -1,
    @field:b_2("rights") val rights: String = "",
    @field:b_2("contribuors") val contribuors: String = "",
) : ArticleItem, PublishedItem
