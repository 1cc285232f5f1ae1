/*
 * Shows a PDF as rendered page parts that can be panned and zoomed, with a centered progress bar
 * until loadPdfManager supplies a PdfManager. loadPdfManager starts a background HandlerThread for
 * a RenderingHandler and jumps to the current page. refreshPages passes the current offsets to
 * PagesLoader, and onDraw copies the BitmapCache lists under their locks and draws each part.
 * Every change of position goes through moveTo, which picks one of four clamp methods by the
 * streaming flag and the screen orientation, then writes currentXOffset and currentYOffset.
 * recycle stops the rendering work, and with clear set it also closes the document and drops every
 * component.
 */
package com.selnevia.sdk.modules.press.pdf.views

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import listeners.PageChangeListener
import listeners.PdfViewCallback
import listeners.PdfViewListener
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.SizeF
import loader.PagesLoader
import app.pdf.loader.PdfLoader
import app.managers.BitmapCache
import app.managers.GestureHandler
import app.managers.PageAnimator
import app.managers.PdfManager
import app.pdf.render.PagePart
import app.pdf.render.RenderingHandler

/**
 * As a PdfViewCallback it receives the opened document in loadPdfManager, and mPdfManager stays
 * null before that call, so every method that reads it with !! depends on that call having
 * happened.
 */
class IMPdfView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), PdfViewCallback {

    val logTag = "IMPdfView"

    /**
     * Created in initComponents and set to null by recycle(true); the document itself is closed
     * through the PdfManager's own pdfiumCore, not through this one.
     */
    var pdfiumCore: PdfiumCore? = null

    var renderingHandler: RenderingHandler? = null
    /**
     * Created but not started in initComponents; loadPdfManager starts it once and builds
     * renderingHandler on its looper, so rendering runs off the UI thread.
     */
    var renderingHandlerThread: HandlerThread? = null

    var mPdfManager: PdfManager? = null

    var pdfLoader: PdfLoader? = null

    var mCacheManager: BitmapCache? = null

    var mAnimationManager: PageAnimator? = null

    var mDragPinchManager: GestureHandler? = null

    var mPagesLoader: PagesLoader? = null

    var paint: Paint? = null

    var progressBar: ProgressBar? = null

    var mOnPageChangeListener: PageChangeListener? = null

    var antiAliasFilter: PaintFlagsDrawFilter? = null

    /**
     * Scale factor applied to every page size in the clamp methods and in drawPart;
     * zoomAroundPoint updates it before moveTo so the clamps see the new scale.
     */
    var currentZoom = 1f

    /**
     * Canvas translation applied in onDraw; it is zero or negative along an axis when the content
     * is scrolled past its origin, and refreshPages turns it into a positive distance for
     * PagesLoader.
     */
    var currentXOffset = 0f
    var currentYOffset = 0f

    /**
     * Holds the page that was current before the last setCurrentPdfPage call.
     */
    var oldPage: Int = 0
    var currentPage: Int = DEFAULT_PAGE

    var preview: Boolean = false
    /**
     * Chooses the streaming clamp methods in moveTo, skips the offset change in jumpToPage, and
     * centers pages horizontally in portrait drawPart.
     */
    var streaming: Boolean = false

    var pdfId: Int = -1
    var pdfPath: String = ""
    var pdfPassword: String? = null
    var pdfPage: PdfManager.Edge? = null
    var fileUrl: String? = null
    var loaded = false

    companion object {
        const val DEFAULT_PAGE = 0
    }

    var listener: PdfViewListener? = null

    init {
        // initialize
        initComponents()

        // setup drawing
        setWillNotDraw(false)
        setBackgroundColor(Color.BLACK)

        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The spinner stays centered over the black background until loadPdfManager sets it to
        // GONE.
        params.addRule(CENTER_IN_PARENT)

        progressBar?.apply {
            layoutParams = params
        }

        addView(progressBar)
    }

    /**
     * Read from resources on every call, so a rotation changes which clamp and which layout
     * drawPart uses without storing any extra state.
     */
    val screenOrientation get() = resources.configuration.orientation

    /**
     * Clamps a requested non-streaming landscape position, where pages after page 0 are shown as
     * two-page spreads. The vertical check runs in order: a positive y becomes 0, and otherwise y
     * is raised so the bottom edge is not above the view. For example, with docHeight 800 and
     * height 1000, y = -10 becomes 200, which pins the document to the bottom.
     */
    fun clampLandscapeOffsets(x: Float, y: Float) {

        val docHeight = mPdfManager!!.size.height * currentZoom

        var clampedX = x
        var clampedY = y

        if (clampedY > 0) {
            clampedY = 0f
        } else if (clampedY + docHeight < height) {
            clampedY = height - docHeight
        }

        val animationManager = mAnimationManager!!
        // Horizontal limits apply only once the scroller has finished and no animation is running,
        // so flings and zoom animations can pass the page edges while they play.
        if (animationManager.scroller.isFinished && !animationManager.animating) {
            // Uses the document width, not the page width: it is zero on page 0 and two page
            // widths on a spread, and it decides whether the spread is wider than the view.
            val pageLength = mPdfManager!!.size.width * (if (currentPage == 0) 0 else 2) * currentZoom
            val lastPage = (mPdfManager?.pageCount ?: 0) - 1

            if (currentPage != 0 && currentPage != lastPage) {
                // Double page spread
                if (pageLength > width) {
                    if (clampedX > -mPdfManager!!.getPageOffset(currentPage)) {
                        clampedX = -mPdfManager!!.getPageOffset(currentPage)
                    }
                    mPdfManager!!.getPageSpan(currentPage)
                    val rightBound = -mPdfManager!!.getPageOffset(currentPage) -
                            mPdfManager!!.getPageSize(currentPage).width * currentZoom * 2 + width
                    if (clampedX < rightBound) {
                        clampedX = rightBound
                    }
                } else {
                    // Spread narrower than the view: both bounds move right by half the page span,
                    // and the right bound is checked last, so it wins if the two cross.
                    val leftBound = -(mPdfManager!!.getPageOffset(currentPage) - mPdfManager!!.getPageSpan(currentPage) / 2)
                    if (clampedX > leftBound) {
                        clampedX = leftBound
                    }
                    val rightBound = -mPdfManager!!.getPageOffset(currentPage) - mPdfManager!!.getPageSpan(currentPage) / 2 -
                            mPdfManager!!.getPageSize(currentPage).width * currentZoom * 2 + width
                    if (clampedX < rightBound) {
                        clampedX = rightBound
                    }
                }
            } else {
                val pageSize = (mPdfManager?.getPageSize(currentPage)?.width ?: 0f) * currentZoom

                val spanLimit: Float
                val edgeLimit: Float
                val pageStart: Float
                // Single page at either end. On page 0, edgeLimit is span minus the scaled page
                // width and spanLimit reduces to span minus width. On the last page, spanLimit is
                // half the span and edgeLimit is the absolute gap between page plus spanLimit and
                // the view width.
                if (currentPage == 0) {
                    // First page logic
                    edgeLimit = (mPdfManager?.getPageSpan(currentPage) ?: 0f) - pageSize
                    spanLimit = pageSize + edgeLimit - width
                    pageStart = -(mPdfManager?.getPageOffset(currentPage) ?: 0f) - edgeLimit
                } else {
                    // Last page logic
                    spanLimit = Math.abs((mPdfManager?.getPageSpan(currentPage) ?: 0f) / 2)
                    edgeLimit = Math.abs(pageSize + spanLimit - width)
                    pageStart = -(mPdfManager?.getPageOffset(currentPage) ?: 0f) - spanLimit
                }
                var rightBound = pageStart - pageSize + width

                // Example for page 0 with offset 0, scaled page 500, span 700 and width 800:
                // edgeLimit is 200 and spanLimit is -100, so x is clamped to [-200, 200]. The
                // lower check runs second and wins if the bounds cross.
                if (Math.abs(spanLimit) <= Math.abs(edgeLimit)) {
                    val effectiveLeftBound = -(mPdfManager?.getPageOffset(currentPage) ?: 0f) + edgeLimit
                    val effectiveRightBound = -(mPdfManager?.getPageOffset(currentPage) ?: 0f) - edgeLimit

                    if (clampedX >= effectiveLeftBound) {
                        clampedX = effectiveLeftBound
                    }
                    if (clampedX <= effectiveRightBound) {
                        clampedX = effectiveRightBound
                    }
                } else {
                    if (pageSize >= width) {
                        val effectiveLeftBound = -(mPdfManager?.getPageOffset(currentPage) ?: 0f)
                        if (clampedX >= effectiveLeftBound) {
                            clampedX = effectiveLeftBound
                        }
                        // The right bound moves left or right by edgeLimit, so a page wider than
                        // the view can scroll just to that margin.
                        rightBound += edgeLimit
                        if (clampedX <= rightBound) {
                            clampedX = rightBound
                        }
                    } else {
                        val effectiveLeftBound = -(mPdfManager?.getPageOffset(currentPage) ?: 0f)
                        // Page narrower than the view: x is first raised to at least -offset +
                        // span, then capped at rightBound, so rightBound wins when both apply.
                        if (clampedX <= effectiveLeftBound + (mPdfManager?.getPageSpan(currentPage) ?: 0f)) {
                            clampedX = -(mPdfManager?.getPageOffset(currentPage) ?: 0f) + (mPdfManager?.getPageSpan(currentPage) ?: 0f)
                        }
                        if (clampedX >= rightBound) {
                            clampedX = rightBound
                        }
                    }
                }
            }
        }

        currentXOffset = clampedX
        currentYOffset = clampedY
    }

    /**
     * Non-streaming portrait: the page span acts as a vertical margin. When the document is taller
     * than the view, y stays in [height - docHeight - span, -span]. Otherwise y stays at or below
     * 0 and at or above height - docHeight - 2*span.
     */
    fun clampPortraitOffsets(x: Float, y: Float) {
        var clampedY = y
        val docHeight = mPdfManager!!.size.height * currentZoom

        if (docHeight > getHeight()) {
            if (clampedY > -mPdfManager!!.getPageSpan(currentPage)) {
                clampedY = (-mPdfManager!!.getPageSpan(currentPage)).toFloat()
            }

            if (clampedY + docHeight + mPdfManager!!.getPageSpan(currentPage) < height) {
                clampedY =
                    (height - docHeight).toFloat() - mPdfManager!!.getPageSpan(currentPage)
            }
        } else {
            if (clampedY > 0) {
                clampedY = 0f
            }

            if (clampedY + docHeight + mPdfManager!!.getPageSpan(currentPage) * 2 < height) {
                clampedY =
                    (height - docHeight).toFloat() - mPdfManager!!.getPageSpan(
                        currentPage
                    ) * 2
            }
        }

        var clampedX = x
        // drawPart places pages at getPageOffset horizontally in this mode, so the settled x is
        // kept inside the current page's column. With offset 0, scaled width 1200 and view width
        // 800, x ends in [-400, 0], and the lower bound is checked last.
        if (mAnimationManager!!.scroller.isFinished && !mAnimationManager!!.animating) {
            val pageOffset = mPdfManager?.getPageOffset(currentPage) ?: 0f
            val pageWidth = (mPdfManager?.getPageSize(currentPage)?.width ?: 0f) * currentZoom

            if (clampedX >= -pageOffset) {
                clampedX = -pageOffset
            }
            if (clampedX <= -(pageOffset + pageWidth - width)) {
                clampedX = -(pageOffset + pageWidth - width)
            }
        }

        currentXOffset = clampedX
        currentYOffset = clampedY
    }

    /**
     * Streaming landscape lays all pages side by side, so docWidth is page width times pageCount
     * times zoom. When there is no manager, the offsets are left unchanged.
     */
    fun clampStreamingLandscape(x: Float, y: Float) {
        val pdfManager = mPdfManager ?: return

        val docHeight = pdfManager.size.height * currentZoom
        var clampedX = x
        var clampedY = y

        // height is an Int, so height / 2 is integer division before the float half of docHeight
        // is subtracted. Example: height 1000 and docHeight 600 give y = 200.
        if (docHeight < height) {
            // Center the document vertically
            clampedY = height / 2 - docHeight / 2
        } else if (clampedY > 0) {
            clampedY = 0f
        } else if (clampedY + docHeight < height) {
            clampedY = height - docHeight
        }

        val screenWidth = width.toFloat()
        val docWidth = pdfManager.size.width * pdfManager.pageCount * currentZoom

        when (pdfManager.edge) {
            PdfManager.Edge.FIRST -> {
                // Both branches here compute the same range: x in [width - docWidth - span,
                // -span]. Example: docWidth 3000, width 800 and span 100 give [-2300, -100]. The
                // lower check runs second.
                clampedX = when {
                    docWidth > screenWidth -> {
                        val adjustedX = if (x > -pdfManager.getPageSpan(currentPage)) {
                            -pdfManager.getPageSpan(currentPage)
                        } else x

                        if (adjustedX + docWidth + pdfManager.getPageSpan(currentPage) < screenWidth) {
                            screenWidth - docWidth - pdfManager.getPageSpan(currentPage)
                        } else adjustedX
                    }
                    else -> {
                        val adjustedX = if (x > -pdfManager.getPageSpan(currentPage)) {
                            -pdfManager.getPageSpan(currentPage)
                        } else x

                        if (adjustedX + docWidth + pdfManager.getPageSpan(currentPage) < screenWidth) {
                            screenWidth - docWidth - pdfManager.getPageSpan(currentPage)
                        } else adjustedX
                    }
                }
            }

            PdfManager.Edge.LAST -> {
                clampedX = when {
                    docWidth > screenWidth -> {
                        val adjustedX = if (x > -pdfManager.getPageSpan(currentPage)) {
                            -pdfManager.getPageSpan(currentPage)
                        } else x

                        if (adjustedX + docWidth + pdfManager.getPageSpan(currentPage) < screenWidth) {
                            screenWidth - docWidth - pdfManager.getPageSpan(currentPage)
                        } else adjustedX
                    }
                    else -> if (x != 0f) 0f else x
                }
            }

            else -> {
                clampedX = when {
                    docWidth > screenWidth -> {
                        val adjustedX = if (x > -pdfManager.getPageSpan(currentPage)) {
                            -pdfManager.getPageSpan(currentPage)
                        } else x

                        if (adjustedX + docWidth + pdfManager.getPageSpan(currentPage) < screenWidth) {
                            screenWidth - docWidth - pdfManager.getPageSpan(currentPage)
                        } else adjustedX
                    }
                    else -> {
                        // Any other edge value with pages that fit: x stays at or below 0 and is
                        // raised so the content plus two spans reaches the right side of the view.
                        val adjustedX = if (x > 0) 0f else x

                        if (adjustedX + docWidth + pdfManager.getPageSpan(currentPage) * 2 < screenWidth) {
                            screenWidth - docWidth - pdfManager.getPageSpan(currentPage) * 2
                        } else adjustedX
                    }
                }
            }
        }

        currentXOffset = clampedX
        currentYOffset = clampedY
    }

    /**
     * Vertical limits match clampPortraitOffsets. Horizontally x stays in [width - docWidth, 0],
     * and the lower check runs last: docWidth 600 in an 800-wide view gives x = 200.
     */
    fun clampStreamingPortrait(x: Float, y: Float) {
        val pdfManager = mPdfManager!!

        val docHeight = pdfManager.size.height * currentZoom
        var clampedY = y

        if (docHeight > height) {
            if (clampedY > -pdfManager.getPageSpan(currentPage)) {
                clampedY = -pdfManager.getPageSpan(currentPage)
            }

            if (clampedY + docHeight + pdfManager.getPageSpan(currentPage) < height) {
                clampedY = height - docHeight - pdfManager.getPageSpan(currentPage)
            }
        } else {
            if (clampedY > 0) {
                clampedY = 0f
            }

            if (clampedY + docHeight + pdfManager.getPageSpan(currentPage) * 2 < height) {
                clampedY = height - docHeight - pdfManager.getPageSpan(currentPage) * 2
            }
        }

        val docWidth = pdfManager.size.width * currentZoom

        var clampedX = x
        if (clampedX > 0) {
            clampedX = 0f
        }
        if (clampedX + docWidth < width) {
            clampedX = width - docWidth
        }

        currentXOffset = clampedX
        currentYOffset = clampedY
    }

    override fun computeScroll() {
        super.computeScroll()
        mAnimationManager?.let { animationManager ->
            val scroller = animationManager.scroller
            // While computeScrollOffset reports motion, each frame's scroller position goes
            // through moveTo to be clamped, and refreshPages loads parts for the new position on
            // the view the animator holds.
            if (scroller.computeScrollOffset()) {
                val pdfView = animationManager.pdfView
                pdfView.moveTo(scroller.currX.toFloat(), scroller.currY.toFloat())
                pdfView.refreshPages()
            }
        }
    }

    /**
     * Draws one cached part in document coordinates, on a canvas that onDraw has already shifted
     * by the current offsets; nothing happens without a manager or a live bitmap.
     */
    fun drawPart(canvas: Canvas, part: PagePart) {

        if (mPdfManager == null) {
            return
        }

        try {
            val pageRelativeBounds: RectF = part.pageRelativeBounds
            val renderedBitmap: Bitmap? = part.bitmap
            // Drawing a recycled Bitmap throws, and the rendering side may recycle cached bitmaps
            // while onDraw is running.
            if (renderedBitmap == null || renderedBitmap.isRecycled) {
                return
            }

            val pageSize = mPdfManager?.getPageSize(part.pageIndex) ?: SizeF(0f, 0f)
            val w = pageSize.width
            val h = pageSize.height
            val translateX: Float
            val translateY: Float

            if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                translateX = mPdfManager?.getPageOffset(part.pageIndex) ?: 0f
                // Landscape centers shorter pages vertically within the document height: with size
                // height 1000, page height 800 and zoom 1.5, translateY is 150.
                translateY = (((mPdfManager?.size?.height ?: 0f) - h) * currentZoom) / 2
            } else {
                translateY = mPdfManager?.getPageSpan(part.pageIndex) ?: 0f

                translateX = if (streaming) {
                    (((mPdfManager?.size?.width ?: 0f) - w) * currentZoom) / 2
                } else {
                    mPdfManager?.getPageOffset(part.pageIndex) ?: 0f
                }
            }

            canvas.translate(translateX, translateY)

            val srcRect = Rect(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight())
            // pageRelativeBounds are fractions of the page. With left 0.5, top 0, width 0.5,
            // height 0.25, a 600x800 page and zoom 2, dstRect is (600, 0, 1200, 400), and the
            // whole bitmap is scaled into that rectangle.
            val offsetX = pageRelativeBounds.left * w * currentZoom
            val offsetY = pageRelativeBounds.top * h * currentZoom
            val width = pageRelativeBounds.width() * w * currentZoom
            val height = pageRelativeBounds.height() * h * currentZoom
            val dstRect = RectF(offsetX, offsetY, offsetX + width, offsetY + height)
            canvas.drawBitmap(renderedBitmap, srcRect, dstRect, paint)

            // Undoes the page translation so the next part starts again from onDraw's shared
            // translation.
            canvas.translate(-translateX, -translateY)
        } catch (e: Exception) {
            Log.e(logTag, "drawPart", e)
        }
    }

    fun initComponents() {
        pdfiumCore = PdfiumCore(context)
        renderingHandlerThread =
            HandlerThread("PDF renderer")
        mCacheManager = BitmapCache()
        mAnimationManager = PageAnimator(this)
        mPagesLoader = PagesLoader(this)
        paint = Paint()
        progressBar = ProgressBar(context)
        // Drawing with no flags cleared and anti-aliasing plus bitmap filtering added smooths the
        // scaled part bitmaps when onDraw installs this filter.
        antiAliasFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    fun refreshPages() {
        try {
            // Drops pending messages with what = 1, the same code recycle removes, so rendering
            // work queued for an earlier position is discarded before new parts are requested.
            renderingHandler?.removeMessages(1)
            mCacheManager?.let { cacheManager ->
                synchronized(cacheManager.lock) {
                    cacheManager.activeParts.addAll(cacheManager.recentParts)
                    cacheManager.recentParts.clear()
                }
            }
            mPagesLoader?.let { pagesLoader ->
                val pdfView = pagesLoader.pdfView
                try {
                    val xOffset = pdfView.currentXOffset
                    // The loader gets positive scroll distances: currentXOffset -350 becomes
                    // offsetX 350, and a positive offset becomes 0.
                    pagesLoader.offsetX = -(if (xOffset > 0) 0f else xOffset)
                    val yOffset = pdfView.currentYOffset
                    pagesLoader.offsetY = -(if (yOffset > 0) 0f else yOffset)
                    pagesLoader.page = 1
                    pagesLoader.load()
                } catch (e: Exception) {
                    Log.e("PagesLoader", "loadPages", e)
                }
            }

            // postInvalidate schedules onDraw from any thread, so the new parts appear on the next
            // frame.
            postInvalidate()
        } catch (e: Exception) {
            Log.e(logTag, "loadPages", e)
        }
    }

    /**
     * Every position change passes through here, so the offsets are always clamped for the current
     * mode. If mPdfManager is null, the !! in the non-streaming and streaming-portrait clamps
     * throws before any offset is written, and the error is logged.
     */
    fun moveTo(x: Float, y: Float) {
        try {
            when {
                streaming -> {
                    if (screenOrientation == ORIENTATION_LANDSCAPE) {
                        clampStreamingLandscape(x, y)
                    } else {
                        clampStreamingPortrait(x, y)
                    }
                }
                else -> {
                    if (screenOrientation == ORIENTATION_LANDSCAPE) {
                        clampLandscapeOffsets(x, y)
                    } else {
                        clampPortraitOffsets(x, y)
                    }
                }
            }
            postInvalidate()
        } catch (e: Exception) {
            Log.e(logTag, "moveTo", e)
        }
    }

    override fun loadPdfManager(pdfManager: PdfManager) {
        try {
            this.mPdfManager = pdfManager
            // A Thread can be started only once, so the thread is started only if it is not
            // already alive; getLooper is used after the start.
            if (!renderingHandlerThread!!.isAlive()) {
                renderingHandlerThread?.start()
            }
            renderingHandler =
                RenderingHandler(
                    renderingHandlerThread!!.getLooper(), this, this
                )
            renderingHandler!!.enabled = true

            progressBar?.visibility = View.GONE

            // Needs mPdfManager set above, because jumpToPage reads page offsets through it with
            // !!.
            jumpToPage(currentPage)

            mDragPinchManager = GestureHandler(context, this, mAnimationManager!!)

            listener?.onPdfLoaded()
        } catch (e: Exception) {
            Log.e(logTag, "onLoadComplete", e)
        }
    }

    /**
     * With clear false, this stops the animation and rendering, cancels loading, empties the cache
     * and resets the offsets, but keeps the components for reuse. currentZoom and currentPage keep
     * their values either way.
     */
    fun recycle(clear: Boolean) {
        try {
            mAnimationManager?.cancelAnimation()

            val handler = renderingHandler
            handler?.enabled = false
            handler?.removeMessages(1)
            pdfLoader?.cancel(true)
            mCacheManager?.clearAll()
            currentXOffset = 0f
            currentYOffset = 0f

            // Full teardown: the render thread's looper is quit, and the document is closed
            // through the manager before all references are set to null and the progress bar is
            // removed.
            if (clear) {
                pdfiumCore = null
                renderingHandler?.enabled = false
                renderingHandlerThread?.quit()
                renderingHandler = null
                renderingHandlerThread = null
                mPdfManager?.let { manager ->
                    // Close the manager's document and drop its references
                    try {
                        manager.pdfiumCore?.closeDocument(manager.pdfDocument)
                        manager.pdfDocument = null
                        manager.pdfiumCore = null
                    } catch (e: Exception) {
                        Log.e("PdfManager", "close", e)
                    }
                }
                mPdfManager = null
                pdfLoader = null
                mCacheManager = null
                mAnimationManager = null
                mDragPinchManager = null
                mPagesLoader = null
                paint = null
                progressBar = null
                removeAllViews()
            }
        } catch (e: Exception) {
            Log.e(logTag, "recycle", e)
        }
    }

    fun zoomTo(x: Float, y: Float, zoom: Float) {
        try {
            // Zoom is animated from currentZoom to the target around the given point.
            mAnimationManager?.animateZoom(x, y, currentZoom, zoom)
        } catch (e: Exception) {
            Log.e(logTag, "setZoom", e)
        }
    }

    /**
     * In landscape, spreads start on odd pages, so an even page is moved back one: jumpToPage(4)
     * makes page 3 current, and jumpToPage(0) asks for -1, which setCurrentPdfPage raises to 0.
     */
    fun jumpToPage(page: Int) {
        if (page % 2 == 0 && screenOrientation == ORIENTATION_LANDSCAPE) {
            setCurrentPdfPage(page - 1)
        } else {
            setCurrentPdfPage(page)
        }

        // Streaming changes only the page here. Otherwise x is set to the negated page offset
        // without clamping, moved by half the span in landscape. The zero check uses the argument
        // page, not the adjusted currentPage.
        if (!streaming) {
            var offset = if (page == 0) {
                0f
            } else {
                mPdfManager!!.getPageOffset(currentPage)
            }
            if (page != 0 && screenOrientation == ORIENTATION_LANDSCAPE) {
                offset -= mPdfManager!!.getPageSpan(currentPage) / 2
            }

            if (currentXOffset != -offset) {
                currentXOffset = -offset
            }
        }

        refreshPages()
    }

    /**
     * Keeps the content under point fixed by computing p - (p - offset) * scale. From zoom 1 to 2
     * with point.x 400 and xOffset -100, the new x is -600, and content x 500 stays under the
     * point in both cases.
     */
    fun zoomAroundPoint(zoom: Float, point: PointF) {

        val scale = zoom / currentZoom
        currentZoom = zoom
        listener?.onZoomChanged(zoom)

        moveTo(
            (point.x - point.x * scale + currentXOffset * scale),
            (point.y - scale * point.y + currentYOffset * scale)
        )
    }

    /**
     * A detached view releases its thread, document and cache for good, and this instance can no
     * longer render.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle(clear = true)
    }

    override fun onDraw(canvas: Canvas) {
        try {

            // Setup anti-alias filter
            canvas.drawFilter = antiAliasFilter

            // Move canvas
            canvas.translate(currentXOffset, currentYOffset)

            // Draw inactive parts
            val inactiveParts: ArrayList<PagePart>
            // Each list is copied while its monitor is held, so the rendering thread can change
            // the cache while parts are drawn. Inactive parts use their own list as the monitor,
            // and active and recent parts use the shared lock.
            synchronized(mCacheManager!!.inactiveParts) {
                inactiveParts = ArrayList(mCacheManager!!.inactiveParts)
            }
            // Inactive parts are drawn first so the current active and recent parts cover them.
            for (part in inactiveParts) {
                drawPart(canvas, part)
            }

            // Draw active parts
            val onScreenParts: ArrayList<PagePart>
            synchronized(mCacheManager!!.lock) {
                onScreenParts = ArrayList(mCacheManager!!.activeParts)
                onScreenParts.addAll(mCacheManager!!.recentParts)
            }
            for (part in onScreenParts) {
                drawPart(canvas, part)
            }

            // Restore canvas
            canvas.translate(-currentXOffset, -currentYOffset)
        } catch (e: Exception) {
            Log.e(logTag, "onDraw", e)
        }
    }

    /**
     * Negative pages become 0. mOnPageChangeListener must be an IMPdfActivity because it is cast
     * without a check. Landscape reports spreads: page 0 stays 0, and pages 1, 3 and 5 show as 1,
     * 2 and 3.
     */
    fun setCurrentPdfPage(page: Int) {
        val newPage = if (page < 0) 0 else page
        oldPage = currentPage
        currentPage = newPage
        mOnPageChangeListener?.let { listener ->
            val activity = listener as IMPdfActivity
            val selectedPage = if (activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                if (newPage == 0) 0 else (newPage / 2) + 1
            } else {
                newPage
            }
            activity.binding.streamingInfo.setSelectedPage(selectedPage)
        }
    }
}
