/*
 * Runs the PDF view's animations: a zoom ValueAnimator built here, a horizontal scroll animation
 * that GestureHandler builds with ScrollUpdateListener, and an OverScroller for flings. Only one
 * ValueAnimator is held at a time, so starting a zoom or calling cancelAnimation stops the
 * previous one. animating is cleared only when a scroll animation ends.
 */
package app.managers

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView

class PageAnimator  constructor(
    val pdfView: IMPdfView
) {
    val scroller = OverScroller(pdfView.context)
    var animating: Boolean = false
    var animator: ValueAnimator? = null

    /**
     * Zooms from fromZoom to toZoom over 400 ms, slowing toward the end, around a focus point that
     * stays fixed for the whole animation.
     */
    fun animateZoom(focusX: Float, focusY: Float, fromZoom: Float, toZoom: Float) {
        this.animator?.cancel()
        this.animator = ValueAnimator.ofFloat(fromZoom, toZoom)
        this.animator?.interpolator = DecelerateInterpolator()
        val listener: ZoomUpdateListener = ZoomUpdateListener(
            this.pdfView,
            focusX,
            focusY
        )
        this.animator?.addUpdateListener(listener)
        this.animator?.addListener(listener)
        this.animator?.duration = 400
        this.animator?.start()
    }

    fun cancelAnimation() {
        if (this.animator != null) {
            this.animator!!.cancel()
            this.animator = null
        }
        // Also halts any fling, so a new gesture starts from a still view.
        this.scroller.forceFinished(true)
    }

            class ZoomUpdateListener constructor(
                    pdfView: IMPdfView,
                    x: Float,
                    y: Float
    ) : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        val pdfView: IMPdfView = pdfView
        val startX: Float = x
        val startY: Float = y

                override fun onAnimationUpdate(animation: ValueAnimator) {
            this.pdfView.zoomAroundPoint(
                animation.animatedValue as Float,
                PointF(this.startX, this.startY)
            )
        }

        override fun onAnimationStart(animation: Animator) {}
        /**
         * ValueAnimator.cancel also delivers onAnimationEnd to a started animator, so a cancelled
         * zoom still refreshes pages.
         */
        override fun onAnimationEnd(animation: Animator) {
            this.pdfView.refreshPages()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

            /**
             * This listener is inner, unlike ZoomUpdateListener, so its end callback can reset the
             * owning animator's animating flag. Y keeps its current value on every frame.
             */
            inner  class ScrollUpdateListener constructor(val pdfView: IMPdfView) : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            this.pdfView.moveTo(
                (valueAnimator.animatedValue as Float).toFloat(),
                this.pdfView.currentYOffset
            )
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            this.pdfView.refreshPages()
            animating = false
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
