/*
 * Runs after a thumbnail is saved and tells the listener's thumbnail adapter which item changed.
 * In portrait the page index is used as is, in landscape it is halved, and any other orientation
 * notifies nothing.
 */
package app.pdf.render

import android.content.res.Configuration
import app.pdf.render.RenderingHandler.RenderingTask as Thumbnail

class ThumbnailNotifyTask(
    val renderer: ThumbnailRenderingHandler,
    val task: Thumbnail
) : Runnable {

    override fun run() {
        val r = renderer
        r.thumbView.pdfView?.screenOrientation
        var pos = task.pageIndex
        r.listener.let { lp ->
            if (lp.pdfView?.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // half of the position, rounded up
                pos = ((pos / 2.0f) + 16384.999999999996).toInt() - 16384
                lp.thumbnailAdapter?.notifyItemChanged(pos)
            } else if (lp.pdfView?.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                lp.thumbnailAdapter?.notifyItemChanged(pos)
            }
        }
    }
}
