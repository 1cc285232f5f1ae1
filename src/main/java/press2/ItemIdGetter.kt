package press2

import app.press.Article

/**
 * Returns the id of the given article.
 */
object ItemIdGetter : (Article) -> Any {
    /**
     * The result is typed Any to fit the (Article) -> Any function type.
     */
    override fun invoke(article: Article) = article.id
}
