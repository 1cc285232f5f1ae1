package app.press

import com.google.gson.annotations.SerializedName as b_2
import items.ArticleItem

data class ArticleContent(
    @field:b_2("id") override val id: Int,
    @field:b_2("itemId") override val itemId: Int,
    @field:b_2("text") val text: String,
) : ArticleItem {

    /**
     * Placeholder form: -1 ids and empty text.
     */
    constructor(
    ) : this(
      -1,
      -1,
        "",
    )

    /**
     * Only id changes; itemId and text are copied.
     */
    fun withId(newId: Int) : ArticleContent =
        ArticleContent(
            newId,
            itemId,
            text
        )

}
