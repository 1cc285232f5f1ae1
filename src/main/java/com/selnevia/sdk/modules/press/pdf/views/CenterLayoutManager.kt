/*
 * A horizontal linear layout manager whose smooth scroll centres the target item instead of
 * bringing it to an edge. smoothScrollToPosition records how far the target lies from the first
 * visible item and then starts the inner scroller. The scroller reads that distance to pick its
 * speed.
 */
package com.selnevia.sdk.modules.press.pdf.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    private var distanceToTarget = 0

    constructor(context: Context) : super(context, HORIZONTAL, false)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Example: first visible item 3 and target 20 give 17, outside -10..10, so the faster rate
        // applies.
        distanceToTarget = position - findFirstVisibleItemPosition()
        val smoothScrollerCompat = CenterSmoothScroller(recyclerView.context)
        smoothScrollerCompat.targetPosition = position
        startSmoothScroll(smoothScrollerCompat)
    }

    internal inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Example: a view spanning 100..300 in a box spanning 0..1000 has middles 200 and 500,
            // so it scrolls by 300; snapPreference is ignored.
            val viewMiddle = (viewEnd - viewStart) / 2 + viewStart
            val boxMiddle = (boxEnd - boxStart) / 2 + boxStart
            return boxMiddle - viewMiddle
        }

        // Scrolls faster when the target is more than ten items away
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            val dpAdjust = if (distanceToTarget in -10..10) 5f else 15f
            // The result is milliseconds per pixel, so at density 2 a 5dp adjust gives 10px and
            // 0.1 ms per pixel.
            return 1f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpAdjust, displayMetrics)
        }
    }
}
