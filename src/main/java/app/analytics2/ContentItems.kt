/*
 * Store actions that each carry one payload: two ints, one int, an article content or a press
 * article; they compare by reference.
 */
package app.analytics2

import app.press.ArticleContent
import app.press.PressArticle
import app.store.StoreAction

class ContentItems {
    class IntPairItem(
        val first: Int,
        val second: Int,
    ) : StoreAction

    class IntItem(
        val value: Int,
    ) : StoreAction

    class ArticleContentItem(
        val articleContent: ArticleContent,
    ) : StoreAction

    class PressArticleItem(
        val pressArticle: PressArticle,
    ) : StoreAction
}
