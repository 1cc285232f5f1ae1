/*
 * Hosts the press article screens as fragments in one container. On creation it checks that the
 * content item from the "itemId" extra exists, then looks for the article whose page range covers
 * the current page. It shows a pager for that article, or the article list when none matches.
 * ArticleListener callbacks route article opening through a delayed runnable and list requests
 * through the list fragment pushed onto the back stack.
 */
package com.selnevia.sdk.modules.press.article

import utils.DownloadSelectionUtils
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.selnevia.sdk.R
import sdk.core.AppContainer
import app.article.ArticleDetailFragment
import app.article.ArticleFragment
import app.article.ArticlePagerFragment
import press2.ArticleListener
import press2.PressArticleRunnable
import app.state.AppState

class PressArticleActivity : FragmentActivity(), ArticleListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the back transition after the activity or fragment stack has handled the press.
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        val contentElement = (
                AppContainer.appContext().store!! as AppState).content?.contentItemAt(
                intent.getIntExtra("itemId", -1)
        )
        if (contentElement == null) {
            finish()
            return
        }

        val articleState = (AppContainer.appContext().store!! as AppState).article
        // Falls back to an empty list when the article state or its articles are null, so no
        // article matches and the list is shown.
        val articles = articleState?.article?.articles?.let { DownloadSelectionUtils.selectDownloads(it) } ?: listOf()
        // Ranges are inclusive: a "page" extra of 4 gives current page 5, matching an article
        // spanning 3..6. In landscape only, if nothing covers page 5, page 6 is tried.
        val activeArticle = articles.find { getCurrentPage() in it.pageStart..it.pageEnd } ?: if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            articles.find { (getCurrentPage() + 1) in it.pageStart..it.pageEnd }
        else null

        if (activeArticle != null) {
            showArticleFragment(activeArticle.id)
        } else {
            // Added without a back stack entry, so back leaves the activity rather than popping
            // this list.
            showListFragment(false)
        }
    }

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Keeps the screen awake while this window is visible; flags are reapplied on every
        // resume.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun openArticle(index: Int) {
        // Handler() binds to the calling thread's looper, and the runnable runs 100 ms later.
        Handler().postDelayed(PressArticleRunnable(this, index), 100)
    }

    override fun showArticleList() {
        showListFragment(true)
    }

    override fun onNothingToShow() {}

    /**
     * Adds one to the "page" extra, so a missing extra gives 0 and 4 gives 5.
     */
    fun getCurrentPage(): Int {
        return intent.getIntExtra("page", -1) + 1
    }

    fun showArticleFragment(articleId: Int) {
        if (supportFragmentManager.fragments.filterIsInstance(ArticleDetailFragment::class.java).isNotEmpty()
            && supportFragmentManager.fragments.filterIsInstance(ArticleFragment::class.java).isNotEmpty()
        ) {
            onBackPressed() // leave the list when both the list and an article are shown
        }

        // The pager receives both the content item id and the chosen article id.
        val itemId = intent.getIntExtra("itemId", -1)
        val fragment = ArticlePagerFragment()
        fragment.arguments = Bundle().apply {
            putInt("itemId", itemId)
            putInt("articleId", articleId)
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // replace removes every fragment in the container; the tag is the simple class name
        // "ArticlePagerFragment".
        fragmentTransaction.replace(R.id.frameLayoutContainer, fragment, ArticlePagerFragment::class.java.name.substringAfterLast('.'))
        fragmentTransaction.commit()
    }

    fun showListFragment(attachToBackStack: Boolean) {
        val itemId = intent.getIntExtra("itemId", -1)
        val fragment = ArticleDetailFragment()
        fragment.arguments = Bundle().apply { putInt("itemId", itemId) }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.left_in, R.anim.left_out, R.anim.left_in, R.anim.left_out)
        // add keeps the existing fragment underneath, which is why showArticleFragment can find
        // both fragments at once.
        fragmentTransaction.add(R.id.frameLayoutContainer, fragment, ArticleDetailFragment::class.java.name.substringAfterLast('.'))
        if (attachToBackStack) {
            // With this entry, back pops the list and returns to the fragment below it.
            fragmentTransaction.addToBackStack(ArticleDetailFragment::class.java.name.substringAfterLast('.'))
        }
        fragmentTransaction.commit()
    }
}
