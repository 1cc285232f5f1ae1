/*
 * Returns the article whose id equals the view model's articleId within the state's article list.
 * It yields null when the list is absent.
 */
package app.article

import app.press.Article
import app.state.AppState
import app.utils.findById

class ArticleLookup(val viewModel: ArticleDetailViewModel) : (AppState) -> Article? {
    override fun invoke(state: AppState): Article? {
        return state.article?.article?.articles?.let { findById(viewModel.articleId, it) }
    }
}
