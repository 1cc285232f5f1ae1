/*
 * Exposes one article and one article-content entry, both chosen by articleId, as LiveData fed by
 * two subscriptions to the shared state store. Subscriptions start in init and are removed in
 * onCleared, so the LiveData receives no more posts after the ViewModel is cleared. Factory passes
 * both ids into the constructor.
 */
package app.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.press.Article
import app.press.ArticleContent
import sdk.core.AppContainer
import sdk.store.StoreListener

class ArticleDetailViewModel(val itemId: Int, val articleId: Int) : ViewModel() {
    val itemLiveData = MutableLiveData<ArticleContent>()
    val articleLiveData = MutableLiveData<Article>()

    /**
     * The content item at itemId is read once at construction and is not refreshed by later state
     * changes.
     */
    val repository = AppContainer.stateStore().state!!.content?.getContentItemAt(itemId)

    val itemObserver = object : StoreListener {
        override fun onStateChanged(it: Any?) {
            // A null value returns early, so the LiveData keeps its last value. postValue allows
            // the store to notify from any thread.
            val article = it as ArticleContent? ?: return
            itemLiveData.postValue(article)
        }
    }
    val articleObserver = object : StoreListener {
        override fun onStateChanged(it: Any?) {
            val article = it as Article? ?: return
            articleLiveData.postValue(article)
        }
    }

    init {
        AppContainer.stateStore().subscribe(articleObserver) {
            it.select(ArticleLookup(this))
        }
        AppContainer.stateStore().subscribe(itemObserver) {
            it.select(ItemLookup(this)).get()
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppContainer.stateStore().unsubscribe(articleObserver)
        AppContainer.stateStore().unsubscribe(itemObserver)
    }


    /**
     * The requested modelClass is ignored; this factory always builds an ArticleDetailViewModel
     * with its two ids.
     */
    class Factory(val itemId: Int, val articleId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ArticleDetailViewModel(itemId, articleId) as T
        }
    }
}
