package loader

import android.graphics.RectF
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView

/**
 * Asks the rendering thread for the pages in sight: those of the row that cross the view from
 * [offsetX]. A page is rendered whole, at the zoom, up to [MAX_SIDE] pixels on its longer side;
 * one already in the cache is only marked active. [page] numbers the requests of one load.
 */
class PagesLoader(val pdfView: IMPdfView) {
    var offsetX = 0f
    var offsetY = 0f
    var page = 0

    fun load() {
        val manager = pdfView.mPdfManager ?: return
        val handler = pdfView.renderingHandler ?: return
        val zoom = pdfView.currentZoom
        for (index in 0 until manager.pageCount) {
            val left = manager.getPageOffset(index)
            val pageSize = manager.getPageSize(index)
            if (left + pageSize.width * zoom < offsetX || left > offsetX + pdfView.width + manager.getPageSpan(index).coerceAtLeast(0f)) continue
            val bounds = RectF(0f, 0f, 1f, 1f)
            if (pdfView.mCacheManager?.activatePart(bounds, index, page) == true) continue
            val scale = minOf(zoom, MAX_SIDE / maxOf(pageSize.width, pageSize.height))
            handler.addRenderingTask(index, pageSize.width * scale, pageSize.height * scale, bounds, false, page++)
        }
    }

    companion object {
        const val MAX_SIDE = 2048f
    }
}
