package app.article

import app.press.ArticleContent
import com.google.gson.Gson
import press2.ThemeConfig
import sdk.core.AppContainer
import java.io.File
import java.net.URL

/**
 * Loads the text of the view model's article (mode 1) from the title's article folder: on the
 * content server while the title streams ([ThemeConfig.offline]), else from its downloaded files.
 */
class ViewModelTask(val viewModel: ArticleDetailViewModel, val mode: Int) : Runnable {
    override fun run() {
        val article = AppContainer.stateStore().state?.article?.article?.articles
            ?.firstOrNull { it.id == viewModel.articleId } ?: return
        val path = ThemeConfig.basePath + article.contentUrl
        val json = if (ThemeConfig.offline) URL(path).readText() else File(path).readText()
        viewModel.itemLiveData.postValue(Gson().fromJson(json, ArticleContent::class.java))
    }
}
