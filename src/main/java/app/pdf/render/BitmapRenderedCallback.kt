/*
 * Runs after RenderingHandler posts it through the view, storing the rendered part in the view's
 * cache manager and then asking the view to redraw.
 */
package app.pdf.render

import android.util.Log

class BitmapRenderedCallback(
    val renderer: RenderingHandler,
    val pagePart: PagePart
) : Runnable {
    override fun run() {
        val pdfView = renderer.renderListener
        try {
            if (pagePart.immediate) {
                val cm = pdfView.mCacheManager
                cm?.addRecent(pagePart)
            } else {
                val cm = pdfView.mCacheManager
                cm?.let {
                    synchronized(it.lock) {
                        it.trimCache()
                        // Trimming comes first to free room; a part arriving while 60 active parts
                        // remain is dropped, but the view still redraws.
                        if (it.activeParts.size < 60)
                            it.activeParts.offer(pagePart)
                    }
                }
            }
            pdfView.postInvalidate()
        } catch (e: Exception) {
            Log.e(pdfView.logTag, "onBitmapRendered", e)
        }
    }
}
