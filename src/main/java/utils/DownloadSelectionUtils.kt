package utils

import app.press.Article

/** A title's articles in reading order: by priority. */
object DownloadSelectionUtils {
    fun selectDownloads(articles: List<Article>): List<Article> = articles.sortedBy { it.priority }
}
