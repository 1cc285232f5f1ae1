/*
 * Gson-mapped press article that serves as both an ArticleItem and a PublishedItem. Every property
 * has a default, so it can be built with no arguments: numbers default to -1 and strings to empty.
 */
package app.press

import com.google.gson.annotations.SerializedName
import items.ArticleItem
import items.PublishedItem

data class Article(
    @field:SerializedName("id") override val id: Int = -1,
    @field:SerializedName("itemId") override val itemId: Int = -1,
    @field:SerializedName("priority") override val priority: Int = -1,
    @field:SerializedName("contentUrl") val contentUrl: String = "",
    @field:SerializedName("media") val media: ArticleMedia? = ArticleMedia(),
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("text") var text: String = "",
    @field:SerializedName("subtitle") val subtitle: String = "",
    @field:SerializedName("authors") val authors: String = "",
    @field:SerializedName("categories") val categories: String = "",
    @field:SerializedName("pageStart") val pageStart: Int = -1,
    @field:SerializedName("pageEnd") val pageEnd: Int = -1,
    @field:SerializedName("rights") val rights: String = "",
    @field:SerializedName("contribuors") val contribuors: String = "",
) : ArticleItem, PublishedItem
