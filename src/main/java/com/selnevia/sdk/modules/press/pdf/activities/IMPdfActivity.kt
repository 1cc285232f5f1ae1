/*
 * Shows a press PDF in one of two ways: as a pager of streamed single-page fragments, or as a
 * local file drawn in a PDF view, with a header and thumbnail strip in the streaming info view.
 * onCreate reads the intent extras, looks up the content item in the shared app state and picks
 * one of these paths; a missing item, id, URL or file makes the activity finish. On the local
 * path, thumbnails are built only when the view calls onPdfLoaded, and they render on a background
 * thread. Both the pager and the thumbnails get their counts from getPagesPerScreen, so a
 * configuration change refreshes both.
 */
package com.selnevia.sdk.modules.press.pdf.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.PdfViewerBinding
import app.di.StoragePaths
import app.media.IMMedia
import utils.MediaUtils
import listeners.PageChangeListener
import listeners.PdfViewListener
import app.pdf.render.ThumbnailRenderingHandler
import thumbnails.ThumbnailAdapter
import app.pdf.ui.BackClickListener
import app.pdf.ui.OrientationChangeRunnable
import app.pdf.viewer.PdfFragment
import app.press.PressArticle
import app.state.AppState
import pdf.view.PdfLoadTask
import pdf.view.PdfPageChangeListener as ThumbnailRecyclerListener
import com.selnevia.sdk.modules.press.article.PressArticleActivity
import com.selnevia.sdk.modules.press.pdf.views.CenterLayoutManager
import press.CategoryItem
import press2.ThemeConfig
import sdk.core.AppContainer
import java.io.File
import java.util.Date
import player.stats.StatsActivity

/**
 * Acts as its own listener for pager pages, PDF view events, taps on the article sticker and the
 * view model's press-article LiveData.
 */
class IMPdfActivity : StatsActivity(),
    PageChangeListener,
    PdfViewListener,
    Observer<PressArticle?>,
    ViewPager.OnPageChangeListener,
    View.OnClickListener {

    private lateinit var viewModel: PdfArticleViewModel
    lateinit var binding: PdfViewerBinding
    var pagerAdapter: PdfPagerAdapter? = null
    /**
     * Index into the app state's content, taken from the "id" extra; -1 when the extra is absent.
     */
    private var articleId: Int = -1
    /**
     * Defaults to true when the extra is absent; while true, page counts are fixed (3 in
     * landscape, 4 in portrait) and playerState reports -1.
     */
    private var preview: Boolean = true
    /**
     * Chooses the pager path over the local-file path, and makes onDestroy clear the article's
     * cache.
     */
    var streaming: Boolean = true

    /**
     * Set once in onCreate; all later code assumes it is non-null, because onCreate finishes early
     * when the lookup fails.
     */
    private var article: CategoryItem? = null

    companion object {
        /**
         * Only the first entry of an item's pdfs list is ever used.
         */
        val FIRST_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        overridePendingTransition(2130772033, 2130772009)
        val streaming: Boolean = getIntent().getBooleanExtra("streaming", true)
        val id: Int = getIntent().getIntExtra("id", -1)
        // The factory gets the id and streaming flag straight from the intent; the same extras are
        // read again just below into this activity's fields.
        val factory: PdfArticleViewModel.PdfArticleViewModelFactory =
            PdfArticleViewModel.PdfArticleViewModelFactory(id, streaming)
        viewModel = ViewModelProvider(this, factory).get<PdfArticleViewModel>(
            PdfArticleViewModel::class.java
        )
        articleId = getIntent().getIntExtra("id", -1)
        preview = getIntent().getBooleanExtra("preview", true)
        this.streaming = getIntent().getBooleanExtra("streaming", true)

        // Look up the content item for the requested id in the shared app state
        article = (AppContainer.stateStore.state!! as AppState)
            .content?.getContentItemAt(articleId)
        // The return is needed because everything after this line dereferences article with !!.
        if (article == null) {
            finish()
            return
        }
        if (this.streaming) {
            binding.viewPager.setVisibility(View.VISIBLE)
            binding.pdfView.setVisibility(View.GONE)

            // -1 marks a missing id, and an empty string marks a missing URL; either one ends the
            // activity below.
            val pdfId: Int = article?.id ?: -1
            val streamUrl: String =
                article?.pdfs?.get(FIRST_INDEX)?.onePagePdfStreamingUrl ?: ""

            if ((pdfId == -1) || (streamUrl == "")) {
                finish()
                return
            }

            // The adapter turns each screen index into a page number in getItem.
            pagerAdapter = PdfPagerAdapter(pdfId, streamUrl)
            binding.viewPager.setAdapter(pagerAdapter)
            binding.viewPager.addOnPageChangeListener(this)

            // Falls back to a ratio of 1.3 when the first PDF gives none; the header uses this
            // ratio for layout.
            val pdfRatio: Float =
                article?.pdfs?.get(FIRST_INDEX)?.ratio ?: 1.3f
            val pdfTitle: String = article!!.title
            val pressArticleDate: Date? = article!!.date
            binding.streamingInfo.bindHeader (pdfTitle, pressArticleDate, pdfRatio)

            // Thumbnail strip for the streamed pages
            val pageCount = getPagesPerScreen()
            // Reads pdfs[0] directly, the same entry as FIRST_INDEX.
            val thumbnailBaseUrl: String = article!!.pdfs[0].thumbnailStreamingUrl
            val streamingInfo = binding.streamingInfo
            val orientation = streamingInfo.resources.configuration.orientation
            // The streaming strip passes no rendering handler and true; the local path in
            // onPdfLoaded passes a handler and false.
            val thumbnailAdapter = ThumbnailAdapter(
                this, pageCount, thumbnailBaseUrl, orientation, null, streamingInfo.mThumbRatio, true
            )
            streamingInfo.thumbnailAdapter = thumbnailAdapter
            val recyclerView = streamingInfo.imageArea
            recyclerView.adapter = thumbnailAdapter
            recyclerView.layoutManager = CenterLayoutManager(streamingInfo.context)
            // Unlike onPdfLoaded, this adds the strip without checking for a parent, which is fine
            // because onCreate runs once per instance.
            streamingInfo.addView(recyclerView)
        } else {
            val pdfFiles = article?.medias
            val pdfFile = if (pdfFiles != null) MediaUtils.findByType<IMMedia>(pdfFiles, AppContainer.BrandType.PDF) else null
            if (pdfFile != null) {
                // The media entry only gives a path; the file must also exist on disk, or the
                // activity finishes.
                if (File(pdfFile.filePath).exists()) {
                    binding.viewPager.visibility = View.GONE
                    binding.pdfView.visibility = View.VISIBLE

                    // The activity gets page changes and load and tap callbacks (through listener)
                    // from the view.
                    binding.pdfView.mOnPageChangeListener = this

                    // Load the local PDF file into the viewer
                    val filePath = pdfFile.filePath
                    val pdfId = article!!.id
                    val pdfView = binding.pdfView
                    // Resets the view's state before loading: it is given the new id and path, no
                    // URL or password, and loaded is set to false.
                    pdfView.recycle(false)
                    pdfView.pdfId = pdfId
                    pdfView.pdfPath = filePath
                    pdfView.fileUrl = null
                    pdfView.listener = this
                    pdfView.pdfPassword = null
                    pdfView.loaded = false
                    // Posting defers the load to the main thread's queue, after onCreate has
                    // finished; completion comes back through onPdfLoaded.
                    pdfView.post(PdfLoadTask(pdfView))

                    val pdfRatio: Float =
                        article?.pdfs?.get(FIRST_INDEX)?.ratio ?: 1.3f
                    val pdfTitle: String = article!!.title
                    val pressArticleDate: Date? = article!!.date
                    binding.streamingInfo.bindHeader (pdfTitle, pressArticleDate, pdfRatio)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }

        // ThemeConfig is shared static state, so its paths must be set before loadArticle starts
        // and its observer fires.
        if (viewModel.hasPressArticle()) {
            ThemeConfig.offline = viewModel.offline

            // Night mode is true only when the current uiMode's night bits equal
            // UI_MODE_NIGHT_YES.
            ThemeConfig.nightMode =
                (getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // Offline, the base path is the press-article download URL with "article.json" cut
            // out, so "a/b/article.json" becomes "a/b/"; without such media it stays at its
            // initial value.
            if (ThemeConfig.offline) {
                var downloadUrl = ""
                val pressArticle = article?.medias?.let { MediaUtils.findByType<IMMedia>(it, AppContainer.BrandType.PRESS_ARTICLE) }
                val articleUrl = pressArticle?.downloadUrl
                if (articleUrl != null) {
                    downloadUrl =
                        articleUrl.replace("article.json", "")
                }
                ThemeConfig.basePath= downloadUrl
            } else {
                // Online, both paths are built from the item's folder, e.g. folderPath "f" gives
                // "f/article_index.json" and "f/" on a '/' separator.
                ThemeConfig.articleIndexPath =
                    article?.folderPath + java.io.File.separator + "article_index.json"
                ThemeConfig.basePath =
                    article?.folderPath + java.io.File.separator
            }
            // observeForever is not tied to the lifecycle, so onDestroy removes this observer by
            // hand.
            viewModel.loadArticle().observeForever(this)
        }

        binding.streamingInfo.appBarBinding.icon.setOnClickListener(BackClickListener(this))
    }

    public override fun onResume() {
        super.onResume()
        // Reapplied on every resume so that the activity is again full-screen and immersive when
        // it comes back to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(
            (((((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        )
        // Keeps the display awake while the reader is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    public override fun onDestroy() {
        super.onDestroy()
        viewModel.loadArticle().removeObserver(this)
        // Only the streaming path clears the article's cache; local files are left alone.
        if (streaming) article?.clearCache()
    }

    /**
     * Reports -1 in preview or when there is no article; otherwise it reports the article id.
     */
    override val playerState: Int get() {
        if (preview) return -1
        return article?.id ?: -1
    }

    /**
     * Counts screens, not pages: in landscape a 10-page PDF gives 10 / 2 + 1 = 6 screens, and in
     * portrait it gives 10. Preview fixes the count at 3 or 4.
     */
    private fun getPagesPerScreen(): Int {
        val orientation: Int = this@IMPdfActivity.getResources().getConfiguration().orientation
        var pages: Int
        pages = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (preview) {
                3
            } else {
                (article!!.pdfs[0]!!.pagesCount / 2) + 1
            }
        } else {
            if (preview) {
                4
            } else {
                article!!.pdfs[0]!!.pagesCount
            }
        }
        return pages
    }

    override fun openArticle() {
        // Does nothing while the streaming info reports no articles for the page.
        if (binding.streamingInfo.pageArticleCount == 0) return
        // The page passed on comes from the pager when the view model is offline, and from the PDF
        // view otherwise.
        val selectedPage = if (viewModel.offline) {
            binding.viewPager.getCurrentItem()
        } else {
            binding.pdfView.currentPage
        }
        val appState = AppContainer.stateStore.state!! as AppState
        // The article screen opens only when the app state's current article has the view model's
        // id; otherwise the tap does nothing.
        if (appState.article?.article?.itemId == viewModel.articleId) {
            val intent = Intent(this, PressArticleActivity::class.java)
            intent.putExtra("itemId", viewModel.articleId)
            intent.putExtra("page", selectedPage)
            startActivity(intent)
        }
    }

    /**
     * Called by the PDF view after a PdfLoadTask, both from onCreate and after each reload in
     * onConfigurationChanged.
     */
    override fun onPdfLoaded() {
        val pdfView = binding.pdfView
        val pageCount = getPagesPerScreen()
        // Thumbnails of the local file are addressed by the PDF's storage path plus "thumb_".
        val thumbnailBaseUrl = StoragePaths.getPdfPath(article!!.id) + "thumb_"
        val streamingInfo = binding.streamingInfo
        streamingInfo.pdfView = pdfView
        // Thumbnails of the local PDF are rendered on a background thread
        val renderThread = streamingInfo.renderThread
        // A Thread can be started only once (a second start throws IllegalThreadStateException),
        // and this method runs again after every reload.
        if (!renderThread.isAlive) {
            renderThread.start()
        }
        // The handler runs on the render thread's looper, so thumbnail rendering stays off the
        // main thread.
        val looper = renderThread.looper
        streamingInfo.renderingHandler =
            ThumbnailRenderingHandler(looper, streamingInfo, streamingInfo, streamingInfo.context)
                .apply { notifyEnabled = true }
        val orientation = streamingInfo.resources.configuration.orientation
        val thumbnailAdapter = ThumbnailAdapter(
            this, pageCount, thumbnailBaseUrl, orientation,
            streamingInfo.renderingHandler, streamingInfo.mThumbRatio, false
        )
        streamingInfo.thumbnailAdapter = thumbnailAdapter
        val recyclerView = streamingInfo.imageArea
        recyclerView.adapter = thumbnailAdapter
        recyclerView.layoutManager = CenterLayoutManager(streamingInfo.context)
        // Lets the streaming info act when thumbnail rows are recycled.
        recyclerView.setRecyclerListener(ThumbnailRecyclerListener(streamingInfo))
        // Adding a view that already has a parent throws, and on a later reload the strip is
        // already attached.
        if (recyclerView.parent == null) streamingInfo.addView(recyclerView)
    }

    override fun onPageTap() {
        toggleControls()
    }

    /**
     * Zoom changes need no action here.
     */
    override fun onZoomChanged(zoom: Float) {
    }

    /**
     * Pager adapter creating one PdfFragment per screen.
     */
    inner class PdfPagerAdapter(pdfId: Int, streamUrl: String) :
        FragmentPagerAdapter(supportFragmentManager) {
        /**
         * The screen count is not stored; it is read again from getPagesPerScreen on each call, so
         * it follows orientation.
         */
        private val pdfId: Int
        private val streamUrl: String

        var currentFragment: PdfFragment? = null

        init {
            this.pdfId = pdfId
            this.streamUrl = streamUrl
        }

        override fun getCount(): Int {
            return getPagesPerScreen()
        }

        public override fun setPrimaryItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // Tracks the fragment the pager now shows; non-PdfFragment objects would fail this
            // cast.
            if (currentFragment != `object`) {
                currentFragment = `object` as PdfFragment
            }
            super.setPrimaryItem(container, position, `object`)
        }

        /**
         * Turns a screen index into a 1-based page: in portrait p becomes p + 1, and in landscape
         * screen 0 becomes page 1 and screen n becomes 2n, so six screens give 1, 2, 4, 6, 8, 10.
         */
        override fun getItem(position: Int): Fragment {
            var position: Int = position
            // The fragment's page_count is 4 in preview and the PDF's full page count otherwise,
            // whatever the orientation.
            val pagesCount: Int = if (preview) {
                4
            } else {
                article!!.pdfs[0]!!.pagesCount
            }
            val orientation: Int = this@IMPdfActivity.getResources().getConfiguration().orientation
            val streamUrl: String = this.streamUrl
            position = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (position == 0) 1 else (position * 2)
            } else {
                (position + 1)
            }
            val fragment = PdfFragment()
            val arguments = Bundle()
            arguments.putInt("position", position)
            arguments.putString("base_url", streamUrl)
            arguments.putInt("pdf_id", this.pdfId)
            arguments.putInt("page_count", pagesCount)
            fragment.setArguments(arguments)
            return fragment
        }

        public override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    public override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Moves the streaming info's thumbnail selection to the screen the user swiped to.
     */
    public override fun onPageSelected(position: Int) {
        binding.streamingInfo.setSelectedPage(position)
    }

    public override fun onPageScrollStateChanged(state: Int) {
    }

    // Shows or hides the top bar and the thumbnail strip with a slide and fade
    fun toggleControls() {
        val headerCracks = binding.streamingInfo.appBarBinding.root
        val imageArea = binding.streamingInfo.imageArea
        // Counts as visible if either bar shows, and both get the same new visibility, so a mixed
        // state becomes hidden.
        val isVisible = headerCracks.getVisibility() == View.VISIBLE || imageArea.getVisibility() == View.VISIBLE
        val visibility = if (isVisible) View.GONE else View.VISIBLE
        val ALPHA_DURATION: Long = 500
        val ANIM_DURATION: Long = 500
        // One AlphaAnimation object is shared by both sets, so the header and strip fade in step.
        val fadeAnim: AlphaAnimation = if (isVisible) {
            AlphaAnimation(1.0f, 0.0f).apply { duration = ALPHA_DURATION }
        } else {
            AlphaAnimation(0.0f, 1.0f).apply { duration = ALPHA_DURATION }
        }
        val headerAnimationSet = AnimationSet(true)
        // The header slides by its own height: with a height of 120 it moves from 0 to -120 when
        // hiding and from -120 to 0 when showing.
        val fromYDelta: Float = if (isVisible) 0.0f else -headerCracks.getHeight().toFloat()
        val toYDelta: Float = if (isVisible) -headerCracks.getHeight().toFloat() else 0.0f

        headerAnimationSet.addAnimation(
            TranslateAnimation(
                0.0f,
                0.0f,
                fromYDelta,
                toYDelta
            ).apply { duration = ANIM_DURATION })
        headerAnimationSet.addAnimation(fadeAnim)

        val footerAnimationSet = AnimationSet(true)
        // The strip slides downward by its own height, mirroring the header.
        val fromYDeltaBottom: Float = if (isVisible) 0.0f else imageArea.getHeight().toFloat()
        val toYDeltaBottom: Float = if (isVisible) imageArea.getHeight().toFloat() else 0.0f

        footerAnimationSet.addAnimation(
            TranslateAnimation(
                0.0f,
                0.0f,
                fromYDeltaBottom,
                toYDeltaBottom
            ).apply { duration = ANIM_DURATION })
        footerAnimationSet.addAnimation(fadeAnim)

        // The new visibility takes effect at once, while the attached animations play on the next
        // draw.
        headerCracks.setAnimation(headerAnimationSet)
        imageArea.setAnimation(footerAnimationSet)

        headerCracks.setVisibility(visibility)
        imageArea.setVisibility(visibility)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(2130772008, 2130772037)
    }

    /**
     * Passes the press article's article count, or -1 for a null article or list, then makes the
     * sticker clickable.
     */
    override fun onChanged(pressArticle: PressArticle?) {
        binding.streamingInfo.setArticle(pressArticle?.articles?.size ?: -1)
        binding.streamingInfo.articleStickerBinding.container.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        openArticle()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the path that is now shown is rebuilt: the pager reloads its count and posts an
        // orientation runnable, and the PDF view is recycled and loaded again, which calls
        // onPdfLoaded again.
        if (binding.viewPager.visibility == View.VISIBLE) {
            pagerAdapter?.notifyDataSetChanged()
            binding.viewPager.post(OrientationChangeRunnable(this, newConfig))
        } else if (binding.pdfView.visibility == View.VISIBLE) {
            val pdfView = binding.pdfView
            pdfView.recycle(true)
            pdfView.initComponents()
            pdfView.post(PdfLoadTask(pdfView))
        }
        // The resources already hold the new orientation here, so the thumbnail count and layout
        // match the pager's new screen count.
        val pages = getPagesPerScreen()
        val orientation = newConfig.orientation
        val adapter = binding.streamingInfo.thumbnailAdapter
        if (adapter != null) {
            adapter.pageCount = pages
            adapter.layoutMode = orientation
            adapter.notifyDataSetChanged()
        }
    }

}
