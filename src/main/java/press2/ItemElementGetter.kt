package press2

import app.press.Article

/**
 * Returns the [Article.pageStart] of the given article.
 */
object ItemElementGetter : (Article) -> Any {
    /**
     * The result is typed Any to fit the (Article) -> Any function type.
     */
    override fun invoke(article: Article) = article.pageStart
}
