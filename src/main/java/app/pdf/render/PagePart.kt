/*
 * Holds one rendered piece of a page, and defines equality by page index and page-relative bounds
 * alone, so bitmap, immediacy and version never affect a match.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * A portion of a page to be rendered.
 */

class PagePart(
    val pageIndex: Int,
    val bitmap: Bitmap?,
    val pageRelativeBounds: RectF,
    val immediate: Boolean,
    var version: Int
) {

    override fun equals(other: Any?): Boolean    {
        if (other !is PagePart) return false

        // The bounds are compared edge by edge with float ==, so edges that differ by any rounding
        // make two parts unequal.
        val otherBounds = other.pageRelativeBounds
        return (other.pageIndex == pageIndex)
                && otherBounds.left == pageRelativeBounds.left
                && otherBounds.right == pageRelativeBounds.right
                && otherBounds.top == pageRelativeBounds.top
                && otherBounds.bottom == pageRelativeBounds.bottom
    }

}
