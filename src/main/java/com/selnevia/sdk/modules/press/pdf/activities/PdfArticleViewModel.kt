/*
 * Gets a press article into the shared state store and passes it to the UI through LiveData. The
 * view model subscribes to the store at construction, selecting the article slice. The store then
 * calls onChanged, which posts the article once its itemId matches articleId. loadArticle only
 * dispatches and returns the same LiveData, so callers observe it instead of getting a direct
 * result.
 */
package com.selnevia.sdk.modules.press.pdf.activities

import app.analytics2.ContentItems
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import press2.ThemeConfig
import sdk.core.AppContainer
import sdk.core.AppContainer.BrandType
import items.ItemFinder
import java.io.File
import app.press.PressArticle
import app.state.AppState
import app.state.ArticleState
import store.StoreListener

class PdfArticleViewModel(val articleId: Int, val offline: Boolean) : ViewModel(), StoreListener {

    private val articleData = MutableLiveData<PressArticle?>()

    init {
        // Subscription happens only when hasPressArticle succeeds; otherwise onChanged never runs
        // and articleData stays empty.
        if (hasPressArticle()) AppContainer.stateStore.observe(this) { state -> state.select(ArticleFieldSelector).skipRepeats() }
    }

    override fun onChanged(newState: Any?) {
        (newState as ArticleState?)?.article?.let {
            // Articles for other ids are dropped, and postValue lets the store deliver from a
            // background thread.
            if (it.itemId == articleId) articleData.postValue(it)
        }
    }

    fun loadArticle(): LiveData<PressArticle?> {
        if (offline)
            AppContainer.stateStore.dispatch(ContentItems.IntItem(articleId))
        else {
            // A null articlePath becomes an empty path that fails the exists check, so nothing is
            // dispatched.
            val file = File(ThemeConfig.articlePath ?: "")
            if (file.exists()) {
                val text = file.readText()
                val article = Gson().fromJson(text, PressArticle::class.java)
                AppContainer.stateStore.dispatch(ContentItems.PressArticleItem(article!!))
            }
        }
        return articleData
    }

    fun hasPressArticle(): Boolean {
        val state = AppContainer.stateStore.state!! as AppState
        val item = state.content?.getContentItemAt(articleId)
        return item?.let {
            // Either brand type is enough, and a missing content item yields null, which the
            // equality with true turns into false.
            ItemFinder.find(item.items, BrandType.PRESS_ARTICLE) != null ||
                    ItemFinder.find(item.items, BrandType.PRESS_ARTICLE_OFFLINE) != null
        } == true
    }

    override fun onCleared() {
        super.onCleared()
        AppContainer.stateStore.unsubscribe(this)
    }

    class PdfArticleViewModelFactory(private val articleId: Int, private val offline: Boolean) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast holds only when PdfArticleViewModel is
            // the class requested.
            return PdfArticleViewModel(articleId, offline) as T
        }
    }
}
