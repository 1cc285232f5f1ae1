package app.article

import sdk.core.AppContainer

/**
 * Runnable that removes ViewModel observers on the UI thread.
 */
class ArticleRefreshTask(
    private val fragment: ArticleFragment
) : Runnable {

    /**
     * Detaches both view model observers from the shared state store, so neither keeps delivering
     * to this screen.
     */
    override fun run() {
        val viewModel = fragment.viewModel
        AppContainer.stateStore().removeObserver(viewModel.articleObserver)
        AppContainer.stateStore().removeObserver(viewModel.itemObserver)
    }
}
