/*
 * Returns the entry in the state's articleContent collection whose id equals the view model's
 * articleId, not its itemId. It yields null when the collection is absent.
 */
package app.article

import app.press.ArticleContent
import app.state.AppState
import app.utils.findById

class ItemLookup(val viewModel: ArticleDetailViewModel) : (AppState) -> ArticleContent? {
    override fun invoke(state: AppState): ArticleContent? {
        return state.article?.articleContent?.let { findById(viewModel.articleId, it) }
    }
}
