/*
 * Gson-mapped article text with a no-argument constructor that sets -1 ids and empty text, plus a
 * copy that changes only the id.
 */
package app.press

import com.google.gson.annotations.SerializedName
import items.ArticleItem

data class ArticleContent(
    @field:SerializedName("id") override val id: Int,
    @field:SerializedName("itemId") override val itemId: Int,
    @field:SerializedName("text") val text: String,
) : ArticleItem {

    constructor(
    ) : this(
      -1,
      -1,
        "",
    )

    /**
     * Keeps itemId and text and replaces only id.
     */
    fun withId(newId: Int) : ArticleContent =
        ArticleContent(
            newId,
            itemId,
            text
        )

}
