/*
 * Selector that returns the article list from the app state, or null when any step on that path is
 * absent.
 */
package app.article

import app.press.Article
import app.state.AppState

object ArticleListSelector : (AppState) -> List<Article>? {
    override operator fun invoke(state: AppState): List<Article>? {
        return state.article?.article?.articles
    }
}
