/*
 * Header card data. ArticleAdapter.setHeader overwrites readingTime's default.
 */
package article.adapters

data class ArticleHeader(
    val title: String,
    val description: String,
    var readingTime: Int = -1,
    val coverUrl: String?,
)
