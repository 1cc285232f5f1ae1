/*
 * Configures left-only swiping for ItemTouchHelper. Drag is disabled, a caller predicate decides
 * per row whether swiping is allowed, and a finished swipe goes to the caller's callback. While a
 * row slides, a coloured rectangle is painted over the uncovered strip and an icon is drawn near
 * the right edge. Then the default drawing moves the row.
 */
package addresslist

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtils

/**
 * SimpleCallback(0, LEFT) sets no drag directions and only left swipe, which getSwipeDirs returns
 * below.
 */
class AddressSwipeCallback(
    val canBeSwiped: (viewHolder: RecyclerView.ViewHolder) -> Boolean,
    val onItemSwiped: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * One Paint is reused for every frame; its colour is set again on each draw.
     */
    val backgroundPaint = Paint()

    /**
     * Returning false refuses any reordering.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemSwiped(viewHolder, direction)
    }

    @Override
    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView: View = viewHolder.itemView
        val context: Context = itemView.context
        val resources: Resources = context.resources

        // Skips drawing when the holder has no adapter position (NO_POSITION, -1).
        if (viewHolder.adapterPosition < 0) {
            return
        }

        // Draw background
        val context1: Context = itemView.context
        backgroundPaint.setColor(ResourcesCompat.getColor(context1.resources, 2131099827, context1.theme))
        // dX is negative for a left swipe, so the rectangle spans right + dX to right. For
        // example, dX = -120 with right = 1080 fills 960 to 1080.
        canvas.drawRect(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), backgroundPaint)

        // Draw icon
        val drawable: Drawable = resources.getDrawable(2131232363, context.getTheme())
        // The icon is 24dp square, 16dp in from the right edge and centred in the row height. For
        // example, a 72px row with 24dp = 48px gives iconTop = top + 12. It stays fixed while the
        // row slides over it.
        val iconHeight: Int = itemView.bottom - itemView.top
        val iconWidth: Int = DisplayUtils.dpToPx(context, 24.0f)
        val widthPixels: Int = DisplayUtils.dpToPx(context, 24.0f)
        val margin: Int = DisplayUtils.dpToPx(context, 16.0f)
        val iconLeft: Int = itemView.right - margin - iconWidth
        val iconRight: Int = itemView.right - margin
        val iconTop: Int = itemView.top + ((iconHeight - widthPixels) / 2)
        val iconBottom = iconTop + widthPixels
        drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        drawable.draw(canvas)

        // super applies dX as the row's translation, so the row itself moves after the background
        // is painted.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return computeSwipeFlags(recyclerView, viewHolder)
    }

    /**
     * A row that canBeSwiped rejects returns 0, so ItemTouchHelper ignores gestures on it.
     * Otherwise LEFT (4) becomes 4 | 1024 = 1028.
     */
    fun computeSwipeFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (canBeSwiped(viewHolder)) {
            val dragFlags = getSwipeDirs(recyclerView, viewHolder)

            // Same directions for the idle and the swipe state
            dragFlags or ((dragFlags shl 8))
        } else {
            0
        }
    }
}
