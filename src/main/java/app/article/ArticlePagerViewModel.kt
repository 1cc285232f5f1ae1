package app.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.press.Article
import sdk.core.AppContainer
import utils.DownloadSelectionUtils

/** The articles of the title being read, in reading order, and the one to open first. */
class ArticlePagerViewModel(val itemId: Int, val articleId: Int) : ViewModel() {
    val articles = MutableLiveData<List<Article>>(
        AppContainer.stateStore().state?.article?.article?.articles?.let { DownloadSelectionUtils.selectDownloads(it) } ?: emptyList()
    )

    class Factory(val itemId: Int, val articleId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticlePagerViewModel(itemId, articleId) as T
    }
}
