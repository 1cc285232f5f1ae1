/*
 * A full-screen overlay for the PDF reader with a title bar at the top, a bottom thumbnail strip
 * and a sticker that counts the articles on the current page. bindHeader fills the title bar, and
 * setArticle adds the sticker once a positive count arrives. setSelectedPage is the per-page entry
 * point: it moves the thumbnail highlight, scrolls the strip and calls setPageArticle, which
 * recounts articles from the shared app state for the page or spread now shown.
 */
package com.selnevia.sdk.modules.press.pdf.views

import thumbnails.ThumbnailAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import app.binding.ItemTitleBinding
import com.selnevia.sdk.R
import sdk.core.AppContainer
import app.pdf.render.ThumbnailRenderingHandler
import app.state.AppState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IMPdfStreamingInfo(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var articleStickerBinding: FooterBinding = FooterBinding.inflate(LayoutInflater.from(context), this, false)
    val appBarBinding = ItemTitleBinding.inflate(LayoutInflater.from(context), this, false)
    val imageArea = RecyclerView(context, null)
    val renderThread = HandlerThread("Thumb renderer")
    var mThumbRatio = 0F
    var pdfView: IMPdfView? = null
    var thumbnailAdapter: ThumbnailAdapter? = null
    var renderingHandler: ThumbnailRenderingHandler? = null
    var pageArticleCount = 0
    /**
     * Guards setArticle so the sticker view is added to this layout at most once.
     */
    private var articleShown = false

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (appBarBinding.root.layoutParams as LayoutParams).addRule(ALIGN_PARENT_TOP)
        // The title bar was inflated against this layout, so its params are RelativeLayout params
        // and the top rule set above takes effect here.
        addView(appBarBinding.root)
        val thumbLP = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        thumbLP.addRule(ALIGN_PARENT_BOTTOM)
        imageArea.layoutParams = thumbLP
        imageArea.setBackgroundColor(getColor(context, R.color.IM_SDK_COLOR_GRAY))
    }

    fun bindHeader(title: String, date: Date?, thumbRatio: Float) {
        appBarBinding.subtitle.text = title
        // A null date leaves the title empty; otherwise the first character of the localized
        // weekday date is uppercased.
        appBarBinding.title.text = date?.let { SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault()).format(it) }
                ?.let { it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1) } ?: ""
        this.mThumbRatio = thumbRatio
    }

    fun setArticle(articles: Int) {
        if (articles > 0 && !articleShown) {
            articleShown = true
            addView(articleStickerBinding.root)
            articleStickerBinding.label.text = articles.toString()
        }
    }

    /**
     * position is a pager index, and pages collects the 1-based page numbers it shows. In
     * landscape, position 3 gives pages 6 and 7 and position 0 gives only page 1; in portrait,
     * position 3 gives page 4.
     */
    fun setPageArticle(position: Int) {
        val pages: MutableList<Int> = ArrayList<Int>()
        var page: Int = position
        // In landscape two pages are shown side by side, except for the first one
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (page > START_PAGE) {
                pages.add(page * 2)
            }
            page *= 2
        }
        pages.add(page + 1)

        // The count restarts on every call. An article counts when any shown page lies in its
        // inclusive pageStart..pageEnd range, and a missing article state counts nothing.
        pageArticleCount = 0
        (AppContainer.stateStore.state!! as AppState)
            .article?.article?.articles.orEmpty()
            .forEach { article ->
                val isOnPage = if (pages.size == 2)
                    (pages[0] in article.pageStart..article.pageEnd) || (pages[1] in article.pageStart..article.pageEnd)
                else pages[0] in article.pageStart..article.pageEnd
                if (isOnPage) pageArticleCount++
            }

        articleStickerBinding.label.text = pageArticleCount.toString()
        // Half opacity marks a page without articles.
        articleStickerBinding.container.alpha = if (pageArticleCount == 0) .5F else 1F
    }

    fun setSelectedPage(position: Int) {
        thumbnailAdapter?.run {
            val previousSelectedPage = selectedPosition
            selectedPosition = position
            // Both the old and the new rows are notified, so one drops the highlight and the other
            // shows it.
            notifyItemChanged(previousSelectedPage)
            notifyItemChanged(selectedPosition)
        }
        imageArea.smoothScrollToPosition(position)
        setPageArticle(position)
    }

    companion object {
        const val START_PAGE = 0
    }
}
