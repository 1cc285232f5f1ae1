package utils

import app.category.IMCategory
import app.press.Article
import sdk.core.AppContainer

/** A title's articles in reading order: by priority. */
object DownloadSelectionUtils {
    fun selectDownloads(articles: List<Article>): List<Article> = articles.sortedBy { it.priority }

    /** The categories whose titles are downloaded whole, by priority. */
    fun select(categories: List<IMCategory>): List<IMCategory> =
        categories.filter { it.parentCategoryType == AppContainer.ContentType.DOWNLOADABLE.value }.sortedBy { it.priority }
}
