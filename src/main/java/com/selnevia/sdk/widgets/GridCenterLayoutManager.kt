/*
 * A single-column grid layout manager whose smooth scrolls end with the target item centered in
 * the list and move at a fixed speed per pixel.
 */
package com.selnevia.sdk.widgets

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// Smooth-scrolls so that the target item ends up centered
class GridCenterLayoutManager protected constructor() :
        GridLayoutManager(null, 1) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    inner class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int,
                boxEnd: Int, snapPreference: Int): Int {
            // Offset that moves the view's center onto the box's center: box 0 to 1000 and view
            // 100 to 300 give 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 -
                            (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(
            displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel: at density 2, 5dp is 10 px, giving 0.1 ms per pixel, so 1000
            // px take 100 ms.
            return 1 /
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics)
        }
    }
}
