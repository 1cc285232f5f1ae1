/*
 * Builds a new header from the observed article's title, subtitle and media URL and hands it to
 * the fragment's adapter; a null article leaves the header unchanged.
 */
package app.article

import androidx.lifecycle.Observer
import app.press.Article
import article.adapters.ArticleHeader

/**
 * Observer that updates the article header when article data changes.
 */
class ArticleHeaderObserver(
    private val fragment: ArticleFragment
) : Observer<Article?> {

    override fun onChanged(value: Article?) {
        if (value != null) {
            // A field that is null, or that throws when read, becomes an empty string, so a partly
            // filled article still yields a header.
            val title = try { value.title ?: "" } catch (e: Exception) { "" }
            val subtitle = try { value.subtitle ?: "" } catch (e: Exception) { "" }
            val imageUrl = try { value.media?.url ?: "" } catch (e: Exception) { "" }

            val adapter = fragment.articleAdapter
            val header = ArticleHeader(title, subtitle, coverUrl = imageUrl)
            adapter.setHeader(header)
        }
    }
}
