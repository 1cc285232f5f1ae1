/*
 * Binds a RecyclerView of PDF page thumbnails and turns taps on them into page selection in the
 * viewer. onCreateViewHolder inflates a row, looks up its seven child views one by one, and fails
 * naming the first missing ID; each holder sets both image widths from a dimension divided by
 * thumbRatio. onBindViewHolder shows one page per row when layoutMode is 1 or for row 0, otherwise
 * two pages per row, and shows the dividers only on the row equal to selectedPosition. Each image
 * loads through Glide, from a file on disk, or, when the file is absent, is queued as a rendering
 * message on renderHandler.
 */
package thumbnails

import android.app.Activity
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.DividerRowBinding
import app.binding.PdfContainerBinding
import app.pdf.render.RenderingHandler.RenderingTask
import app.pdf.render.ThumbnailRenderingHandler
import app.pdf.ui.PageSelectRunnable

import com.bumptech.glide.Glide
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity

import sdk.core.AppContainer

import viewutils.ViewBinder

import java.io.File

/**
 * pageCount is returned as the row count and also decides whether the last paired row hides its
 * right half; baseUrl is a prefix to which a page index and ".jpg" are appended to form each
 * thumbnail path.
 */
class ThumbnailAdapter(
    val listener: IMPdfActivity,
    var pageCount: Int,
    val baseUrl: String,
    var layoutMode: Int,
    val renderHandler: ThumbnailRenderingHandler?,
    val thumbRatio: Float,
    val useGlide: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ThumbnailViewHolder(binding: DividerRowBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val binding: DividerRowBinding

        /**
         * Widths are fixed once per holder, before any bind, so recycled rows keep the same size
         * whatever page they show.
         */
        init {
            this.binding = binding
            itemView.setOnClickListener(this)
            // thumbnail dimension resource
            val size = AppContainer.appContextHolder.context()
                .getResources().getDimension(2131166117)
                .div(thumbRatio)
            // The float is truncated, not rounded: a dimension of 100px with thumbRatio 1.5 gives
            // 66.67, stored as 66.
            val sizei = size.toInt()
            binding.thumbnailImageLeft.layoutParams.width = sizei
            binding.thumbnailImageRight.layoutParams.width = sizei
        }

        /**
         * The same string is parsed as a URI when useGlide is set but used as a plain file path
         * otherwise, so baseUrl must suit whichever mode is active.
         */
        fun loadThumbnail(url: String, imageView: ImageView, index: Int) {
            if (useGlide) {
                Glide.with(binding.root)
                    .load(Uri.parse(url))
                    .into(imageView)
            } else {
                var file: File = File(url)
                if (file.exists()) {
                    var bmp = BitmapFactory.decodeFile(url)
                    imageView.setImageBitmap(bmp)
                } else {
                    renderHandler?.let {
                        Log.d(
                            it.logTag,
                            "addRenderingTask $index"
                        )
                        try {
                            // The task's width is the dimension divided by the render handler's
                            // own thumbView ratio and its height is the undivided dimension: 120px
                            // with ratio 1.5 gives a task of 80 by 120.
                            val size = it.context
                                .getResources().getDimension(2131166117)
                            val ratio = size.div(it.thumbView.mThumbRatio)
                            val rt = RenderingTask().apply {
                                pageIndex = index
                                width = ratio
                                height = size
                            }
                            // The page index becomes the message's what code and the task its obj;
                            // any exception here is only logged, so a failed request leaves the
                            // image blank.
                            val msg = it.obtainMessage(index, rt)
                            it.sendMessage(msg)
                        } catch (ex: Exception) {
                            Log.e(
                                it.logTag,
                                "addRenderingTask",
                                ex
                            )
                        }
                    }
                    // Cleared so a recycled view does not keep showing the bitmap of the page it
                    // was last bound to.
                    imageView.setImageDrawable(null)
                }
            }
        }

        /**
         * Resets the current page's zoom, then selects the tapped page, either later through a
         * runnable when streaming or at once on the viewer's manager.
         */
        override fun onClick(arg: View?) {
            val listener1: IMPdfActivity = listener
            var position: Int = getAdapterPosition()
            // A holder that is detached or awaiting layout has no adapter position, and the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val pagerAdapter = listener1.pagerAdapter
            pagerAdapter?.let {
                val fragment = it.currentFragment
                fragment?.let {
                    // The point stays at (0,0) if the activity, window manager or display is null,
                    // and the zoom reset then pivots at the origin.
                    val point: Point = Point()
                    val activity: Activity? = it.getActivity()
                    if (activity != null) {
                        val windowManager = activity.getWindowManager()
                        if (windowManager != null) {
                            val defaultDisplay =
                                windowManager.getDefaultDisplay()
                            if (defaultDisplay != null) {
                                defaultDisplay.getSize(point)
                            }
                        }
                    }
                    val binding: PdfContainerBinding = it.binding
                    val pdfViewer = binding.pdfView
                    // Zooming happens only when the viewer is not already at scale 1.
                    if (pdfViewer.currentZoom != 1.0f) {
                        it.binding.pdfView.zoomTo(point.x.toFloat(), point.y.toFloat(), 1.0f)
                    }
                }
            }
            if (listener1.streaming) {
                // Page selection is deferred by 400 ms on a Handler bound to the calling thread's
                // looper.
                Handler().postDelayed(PageSelectRunnable(listener1, position), 400)
            } else {
                // In landscape the row index is mapped to a page position as row*2-1: row 3 gives
                // 5, and row 0 gives -1, which is clamped to 0.
                if (listener1.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // two pages per thumbnail in landscape
                    position = position * 2 - 1
                    if (position < 0) {
                        position = 0
                    }
                }
                var pdfViewer1 = listener1.binding.pdfView
                // In landscape the manager is also notified of the selection; in both cases
                // mPdfManager must be non-null or the !! throws.
                if (pdfViewer1.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    pdfViewer1.mPdfManager!!.selectPage(position)
                    pdfViewer1.mPdfManager!!.notifyPageSelected(position)
                } else {
                    pdfViewer1.mPdfManager!!.selectPage(position)
                }
                // The jump follows selectPage, so the manager already holds the new page when the
                // view moves.
                pdfViewer1.jumpToPage(position)
            }
        }
    }

    /**
     * Adapter position whose dividers are shown; it is only read in onBindViewHolder, so a change
     * takes effect when rows are rebound.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1: ThumbnailViewHolder = holder as ThumbnailViewHolder
        // Layout choices use the holder's adapter position rather than the position argument.
        val layoutPos: Int = holder1.getAdapterPosition()
        val selected: Int = selectedPosition

        holder1.run {
            if (layoutPos == selected) {
                binding.divider1.setVisibility(View.VISIBLE)
                binding.divider2.setVisibility(View.VISIBLE)
                binding.divider3.setVisibility(View.VISIBLE)
            } else {
                binding.divider1.setVisibility(View.INVISIBLE)
                binding.divider2.setVisibility(View.INVISIBLE)
                binding.divider3.setVisibility(View.INVISIBLE)
            }
            // Single mode: row n loads file n+1 and is labelled with it, so row 0 shows baseUrl +
            // "1.jpg" as "P1"; row 0 always takes this branch, even in paired mode.
            if (layoutMode == 1 || layoutPos == 0) {
                binding.thumbnailImageLeft.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.VISIBLE)
                binding.thumbnailImageRight.setVisibility(View.GONE)
                binding.subtitleText.setVisibility(View.GONE)
                val index: Int = layoutPos + 1
                val file = File(baseUrl + index + ".jpg")
                Log.d(
                    "RenderingHandler", "Displaying thumb " + file.getPath().toString() + " "
                            + file.exists()
                )
                val url: String = baseUrl + index + ".jpg"
                holder1.loadThumbnail(
                    url,
                    binding.thumbnailImageLeft,
                    index
                )
                binding.titleText.setText("P" + index)
            } else {
                var endVisiblity: Int = View.VISIBLE
                binding.thumbnailImageLeft.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.VISIBLE)
                // The right half is hidden only on the last row when pageCount-1 is even:
                // pageCount 5 makes row 4 the last, and 4 % 2 == 0 hides the right image and
                // subtitle.
                binding.thumbnailImageRight.setVisibility(
                    if (layoutPos == pageCount - 1
                        && (pageCount - 1) % 2 == 0
                    ) View.GONE else View.VISIBLE
                )
                if (layoutPos == pageCount - 1
                    && (pageCount - 1) % 2 == 0
                ) {
                    endVisiblity = View.GONE
                }
                binding.subtitleText.setVisibility(endVisiblity)
                // Paired mode: row r shows files 2r and 2r+1, so row 2 loads indices 4 and 5
                // labelled "P4" and "P5"; the right image is loaded even when it is hidden.
                val startIndex = layoutPos * 2
                val startUrl: String = baseUrl + startIndex + ".jpg"
                holder1.loadThumbnail(
                    startUrl,
                    binding.thumbnailImageLeft,
                    startIndex
                )
                val endIndex = startIndex + 1
                val endUrl: String = baseUrl + endIndex + ".jpg"
                holder1.loadThumbnail(
                    endUrl,
                    binding.thumbnailImageRight,
                    endIndex)
                binding.titleText.setText("P" + startIndex)
                binding.subtitleText.setText("P" + endIndex)
            }
        }
    }

    /**
     * Each lookup first records its ID in missingId, so the exception below names the first view
     * that is absent; the root is cast to LinearLayout only after all seven are found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // thumbnail row layout
        val view = LayoutInflater.from(parent.getContext()).inflate(2131558737, parent, false)
        var missingId = 2131363064
        val divider1 = ViewBinder.findChildView(2131363064, view)
        if (divider1 != null) {
            missingId = 2131363065
            val divider2 = ViewBinder.findChildView(2131363065, view)
            if (divider2 != null) {
                missingId = 2131363066
                val divider3 = ViewBinder.findChildView(2131363066, view)
                if (divider3 != null) {
                    missingId = 2131363067
                    val thumbnailImageLeft = ViewBinder.findChildView(2131363067, view) as ImageView?
                    if (thumbnailImageLeft != null) {
                        missingId = 2131363068
                        val thumbnailImageRight = ViewBinder.findChildView(2131363068, view) as ImageView?
                        if (thumbnailImageRight != null) {
                            missingId = 2131363069
                            val titleText = ViewBinder.findChildView(2131363069, view) as TextView?
                            if (titleText != null) {
                                missingId = 2131363070
                                val subtitleText = ViewBinder.findChildView(2131363070, view) as TextView?
                                if (subtitleText != null) {
                                    val layout = view as LinearLayout
                                    val binding = DividerRowBinding(
                                        layout,
                                        divider1,
                                        divider2,
                                        divider3,
                                        thumbnailImageLeft,
                                        thumbnailImageRight,
                                        titleText,
                                        subtitleText
                                    )
                                    return ThumbnailViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(missingId)
        )
    }
}
