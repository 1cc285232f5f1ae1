/*
 * Turns touches on the PDF view into zooming, panning, flinging and page turns. The constructor
 * registers itself as the view's touch listener. onTouch then feeds every event to a scale
 * detector and a gesture detector, whose callbacks drive the view and the shared PageAnimator. At
 * zoom 1, a horizontal fling animates to another page; above zoom 1, scrolls pan and flings run
 * the animator's OverScroller within the current page's bounds. isScaling blocks flings during
 * pinches, and isScrolling makes lifting the finger refresh pages.
 */
package app.managers

import android.content.Context
import android.content.res.Configuration
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView
import app.managers.PdfManager as PdfPageManager
import kotlin.math.abs

class GestureHandler constructor( context: Context,
                                  pdfView: IMPdfView,
                                  animator: PageAnimator)
    : GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener,
    View.OnTouchListener
{
    val detector: GestureDetector
    val scaleDetector: ScaleGestureDetector
    var isScaling: Boolean = false
    var isScrolling: Boolean = false
    val pdfView: IMPdfView = pdfView

    val animationManager: PageAnimator = animator

    init {
        this.detector = GestureDetector(context, this)
        this.scaleDetector = ScaleGestureDetector(context, this)
        pdfView.setOnTouchListener(this)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Only exactly 1.0 zooms to the 8.0 maximum around the tap point; any other zoom returns
        // to 1.0.
        this.pdfView.zoomTo(
            e.x,
            e.y,
        if (this.pdfView.currentZoom == 1.0f) 8.0f else 1.0f
        )
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Stops a running fling when a finger lands. Returning true makes onTouch consume the down
        // event, so the view keeps receiving the rest of the gesture.
        this.animationManager.scroller.forceFinished(true)
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Flings during a pinch are ignored so that a scale gesture does not also pan or turn
        // pages.
        if (this.isScaling) {
            return false
        }
        var targetX: Float
        if (this.pdfView.currentZoom != 1.0f) {
            // Zoomed in: fling within the bounds of the current page
            val startX: Float = this.pdfView.currentXOffset
            val startY: Float = this.pdfView.currentYOffset
            val manager: PdfPageManager = this.pdfView.mPdfManager!!
            val pageGap: Float = manager.pageGap(this.pdfView.currentPage)
            var maxX: Float
            var minX: Float
            if (this.pdfView.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The landscape X range spans twice the zoomed page width. When streaming, both
                // ends are widened by gap amounts.
                maxX = -manager.pageOffset(this.pdfView.currentPage)
                if (this.pdfView.streaming) {
                    maxX += pageGap / 2
                }
                minX = maxX - manager.pageSize(this.pdfView.currentPage).width * this.pdfView.currentZoom * 2
                if (this.pdfView.streaming) {
                    minX -= pageGap
                }
            } else {
                if (this.pdfView.streaming) {
                    maxX = 0.0f
                } else {
                    maxX = -manager.pageOffset(this.pdfView.currentPage)
                }
                minX = maxX - this.pdfView.currentZoom * manager.pageSize(this.pdfView.currentPage).width
            }
            val minY: Float
            val maxY: Float
            if (this.pdfView.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                minX += this.pdfView.width
                minY = -((manager.maxPageSize.height * this.pdfView.currentZoom) - this.pdfView.height)
                maxY = 0.0f
            } else {
                // targetX is reused here as the vertical overflow of the tallest page at this
                // zoom. For example, height 1000 at zoom 2 in a 1500 view overflows by 500, giving
                // a Y range of -(gap+500) to -gap.
                targetX = ((manager.maxPageSize.height * this.pdfView.currentZoom) - this.pdfView.height)
                if (manager.maxPageSize.height * this.pdfView.currentZoom > this.pdfView.height) {
                    minY = -(manager.pageGap(0) + targetX)
                    maxY = -manager.pageGap(0)
                } else {
                    minY = -(targetX + (manager.pageGap(0) * 2))
                    maxY = 0.0f
                }
                // Adding the view width keeps the far edge reachable without scrolling past it.
                // With page width 500, zoom 2, view width 400 and maxX 0, minX is -1000 + 400 =
                // -600.
                minX += this.pdfView.width
            }
            this.animationManager.cancelAnimation()
            // OverScroller takes Int values, so all bounds and velocities are truncated toward
            // zero.
            this.animationManager.scroller.fling(
                startX.toInt(),
                startY.toInt(),
                velocityX.toInt(),
                velocityY.toInt(),
                minX.toInt(),
                maxX.toInt(),
                minY.toInt(),
                maxY.toInt()
            )
            return true
        }
        var nextPage: Int
        // Only a mostly horizontal fling turns pages; a mostly vertical one at zoom 1 does nothing
        // but still returns true.
        if (abs(velocityX) > abs(velocityY)) {
            // Not zoomed: a horizontal fling turns the page
            if (this.pdfView.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetX = if (velocityX > 0) -2.0f else 2.0f
                // From page 0 the step is always +1, and an even result above 0 is pulled back by
                // one. For example, page 3 flung left gives 5, and page 1 flung right gives -1,
                // which is clamped to 0 below.
                nextPage = this.pdfView.currentPage + (if (this.pdfView.currentPage == 0) 1.0f else targetX).toInt()
                if (nextPage % 2 == 0 && nextPage > 0) {
                    nextPage--
                }
            } else if (this.pdfView.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                targetX = if (velocityX > 0) -1.0f else 1.0f
                nextPage = this.pdfView.currentPage + targetX.toInt()
            } else {
                // Orientations other than landscape and portrait go to page 0.
                nextPage = 0
            }
            if (nextPage < 0) {
                nextPage = 0
            }
            val manager: PdfPageManager = this.pdfView.mPdfManager!!
            // A target past the last page is ignored, so a forward fling on the last page does
            // nothing.
            if (nextPage < manager.pageCount) {
                this.pdfView.setCurrentPdfPage(nextPage)
                if (this.pdfView.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape shifts the target by the page's centre offset, in full for page 0
                    // and halved for later pages; portrait uses the page offset as is.
                    if (nextPage == 0) {
                        targetX = manager.pageCenterOffsets[nextPage]
                    } else {
                        targetX = manager.pageCenterOffsets[nextPage] / 2
                    }
                } else {
                    targetX = 0.0f
                }
                // The offset is negated, so page offset 1200 with targetX 0 gives endX -1200.
                val endX: Float = -(manager.pageOffset(nextPage) - targetX)
                // animating stays true until ScrollUpdateListener.onAnimationEnd clears it.
                this.animationManager.animating = true
                val startX: Float = this.animationManager.pdfView.currentXOffset

                animationManager.cancelAnimation()
                this.animationManager.animator = ValueAnimator.ofFloat(startX, endX)
                val listener: PageAnimator.ScrollUpdateListener = this.animationManager.ScrollUpdateListener(
                    this.animationManager.pdfView
                )
                this.animationManager.animator?.interpolator = AccelerateDecelerateInterpolator()
                this.animationManager.animator?.addUpdateListener(listener)
                this.animationManager.animator?.addListener(listener)
                this.animationManager.animator?.duration = 600
                this.animationManager.animator?.start()
            }
        }

        return true
    }


    override fun onLongPress(e: MotionEvent) {
        pdfView.listener?.openArticle()
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor: Float = detector.scaleFactor
        // The detector's factor is relative to the previous event, so it multiplies the current
        // zoom, and the result is clamped to 1..8. For example, zoom 7 times 1.5 gives 10.5, which
        // is stored as 8.
        var zoom: Float = this.pdfView.currentZoom * scaleFactor
        if (zoom < 1.0f) {
            zoom = 1.0f
        }
        if (zoom > 8.0f) {
            zoom = 8.0f
        }
        this.pdfView.zoomAroundPoint(zoom, PointF(detector.focusX, detector.focusY))
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        this.isScaling = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        this.isScaling = false
        // Pages are refreshed once when the pinch ends rather than on every scale step.
        this.pdfView.refreshPages()
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // This is set even at zoom 1, so lifting the finger after any drag still refreshes pages
        // in onTouch.
        this.isScrolling = true
        if (this.pdfView.currentZoom == 1.0f) {
            return false
        }
        this.animationManager.cancelAnimation()
        // GestureDetector reports the previous position minus the current one, so the distance is
        // subtracted to make the content follow the finger.
        this.pdfView.moveTo(
            this.pdfView.currentXOffset + (-distanceX),
            this.pdfView.currentYOffset + (-distanceY)
        )
        return true
    }

    override fun onShowPress(e: MotionEvent) {}
    // Fires only after the double-tap timeout passes without a second tap, never on the first tap
    // of a double tap.
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        pdfView.listener?.onPageTap()
        return true
    }
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Both detectors run before their results are combined, so each one sees every event in
        // order.
        val scaleReturn: Boolean = this.scaleDetector.onTouchEvent(event)
        val gestureReturn: Boolean = this.detector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP &&
            this.isScrolling
        ) {
            this.isScrolling = false
            this.pdfView.refreshPages()
        }
        return scaleReturn or gestureReturn
    }
}
