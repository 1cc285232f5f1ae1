/*
 * Shows one PDF page, or in landscape a page merged with the next one, inside a fragment hosted by
 * IMPdfActivity. onViewCreated reads the arguments and builds PdfPageViewModel. If the local file
 * already exists, the page renders at once. Otherwise the fragment enqueues downloads and
 * registers the view model, which later calls renderPage. The pageRequested flag lets a page load
 * only once until a configuration change resets it, and taps, zoom and article requests are
 * forwarded to the host activity with failures logged.
 */
package app.pdf.viewer

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.PdfContainerBinding
import app.managers.PdfManager
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity
import download.DownloadManager
import listeners.PdfViewListener
import entities.DownloadModel
import pdf.view.PdfLoadTask
import java.io.File

class PdfFragment : Fragment(), PdfViewListener {

    /**
     * Set once a load task has been posted; while true, renderPage returns early, so further
     * download callbacks do not reload the view.
     */
    var pageRequested = false

    lateinit var binding: PdfContainerBinding

    /**
     * Assigned in onViewCreated; renderPage reads it, so it must not run before then.
     */
    lateinit var viewModel: PdfPageViewModel

    override fun onPdfLoaded() {}

    override fun openArticle() {
        try {
            val activity = activity as IMPdfActivity
            activity.openArticle()
        } catch (e: Exception) {
            Log.e(TAG, "onShowThumbnails", e)
        }
    }

    override fun onPageTap() {
        try {
            (activity as IMPdfActivity).toggleControls()
        } catch (e: Exception) {
            Log.e(TAG, "onShowThumbnails", e)
        }
    }

    override fun onZoomChanged(scale: Float) {
        try {
            val activity = activity as IMPdfActivity
            val activityBinding = activity.binding
            // Paging is allowed only at scale 1 or below, so at 1.5 horizontal swipes no longer
            // switch pages.
            activityBinding.viewPager.setPagingEnabled(scale <= 1)
        } catch (e: Exception) {
            Log.e(TAG, "onZoomChange", e)
        }
    }

    fun renderPage(path: String) {
        if (pageRequested)
            return
        try {
            // Position 1 gives FIRST and position equal to pageCount gives LAST; with a single
            // page, position 1 matches the first branch and yields FIRST.
            val pdfPage = when (viewModel.position) {
                1 -> PdfManager.Edge.FIRST
                viewModel.pageCount -> PdfManager.Edge.LAST
                else -> null
            }
            with(binding.pdfView) {
                // Releases the previously loaded document before the view is reconfigured for the
                // new path.
                recycle(false)
                pdfId = this@PdfFragment.viewModel.pdfId
                pdfPath = path
                pdfPassword = null
                listener = this@PdfFragment
                this.pdfPage = pdfPage
                streaming = true
                // The load runs from the view's message queue, after the current call returns.
                post(PdfLoadTask(this))
            }
            pageRequested = true
        } catch (e: Exception) {
            Log.e(TAG, "renderPage", e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Clearing the flag lets the next renderPage call load the page again.
        pageRequested = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the root to the
        // container.
        val binding = PdfContainerBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to -1, or an empty base URL.
        val position = arguments?.getInt("position", -1) ?: -1
        val baseUrl = arguments?.getString("base_url", "") ?: ""
        val pdfId = arguments?.getInt("pdf_id", -1) ?: -1
        val pageCount = arguments?.getInt("page_count", -1) ?: -1
        val factory =
            PdfPageViewModel.Factory(
                position,
                baseUrl,
                pdfId,
                pageCount,
                resources.configuration.orientation,
                this
            )
        // The factory is used only when this fragment's ViewModelStore holds no PdfPageViewModel
        // yet.
        viewModel = ViewModelProvider(this, factory)[PdfPageViewModel::class.java]
        // An unpaired page uses its own file, while a paired page uses the merged file of both
        // pages.
        val file = File(
            if (viewModel.pairedPage == -1)
                viewModel.pagePath
            else
                viewModel.mergedPath
        )
        if (file.exists()) {
            val path = if (viewModel.pairedPage == -1)
                viewModel.pagePath
            else
                viewModel.mergedPath
            renderPage(path)
        } else {
            // The URL is the base URL followed by the page number and ".pdf", so position 3
            // fetches "<baseUrl>3.pdf" into pagePath.
            val requests = arrayListOf(
                DownloadModel(
                    viewModel.pdfId,
                    viewModel.position,
                    "${viewModel.baseUrl}${viewModel.position}.pdf",
                    viewModel.pagePath,
                )
            )
            val pairedPage = viewModel.pairedPage
            if (pairedPage != -1) {
                // The paired page is fetched into nextPagePath, and the two files are merged later
                // in the view model's onFinished.
                requests += DownloadModel(
                    viewModel.pdfId,
                    viewModel.pairedPage,
                    "${viewModel.baseUrl}${viewModel.pairedPage}.pdf",
                    viewModel.nextPagePath,
                )
            }
            // The view model receives the download callbacks and removes itself from the list in
            // onCleared.
            DownloadManager.listeners += viewModel
            DownloadManager.enqueue(requests)
        }
    }

    companion object {
        private const val TAG = "PdfFragment"
    }
}
