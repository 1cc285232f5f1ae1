/*
 * Renders page pieces on this handler's looper. addRenderingTask queues a task with a page, a
 * pixel size and page-relative bounds. handleMessage renders it into a bitmap through the view's
 * PDF manager and, while enabled is set, posts the result to the view as a BitmapRenderedCallback.
 * calculateBounds and renderPage share the matrix and scratch rectangles, so every task must run
 * on that one looper.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView

class RenderingHandler(
    looper: Looper,
    val pdfView: IMPdfView,
    val renderListener: IMPdfView
) : Handler(looper) {

    val logTag = "Rendering"
    var enabled = false
    /**
     * These scratch objects are reused by every task; calculateBounds leaves its result in
     * tempRect for renderPage to read.
     */
    val tempBounds: RectF = RectF()
    val tempRect: Rect = Rect()
    val matrix: Matrix = Matrix()

    class RenderingTask {
        var width = 0f
        var height = 0f
        lateinit var bounds: RectF
        var pageIndex = 0
        var immediate = false
        var version = 0
    }

    fun addRenderingTask(
        pageIndex: Int,
        width: Float,
        height: Float,
        bounds: RectF,
        immediate: Boolean,
        version: Int
    ) {
        try {
            val task = RenderingTask()
            task.width = width
            task.height = height
            task.bounds = bounds
            task.pageIndex = pageIndex
            task.immediate = immediate
            task.version = version
            // Message code 1 carries the task as its object, and handleMessage casts the object
            // without checking the code.
            val msg = obtainMessage(1, task)
            sendMessage(msg)
        } catch (e: Exception) {
            Log.e(logTag, "addRenderingTask", e)
        }
    }

    /**
     * Shifts by the bounds' top-left corner in pixels, scales by one over their fractional size,
     * and maps the bitmap rect into tempRect. For a 200×100 bitmap and bounds 0.5,0,1,0.5 this
     * gives -200,0,200,200, so the page's top-right quarter fills the bitmap.
     */
    fun calculateBounds(bounds: RectF, width: Int, height: Int) {
        val fw = width.toFloat()
        val fh = height.toFloat()
        try {
            matrix.reset()
            matrix.postTranslate(-bounds.left * fw, -bounds.top * fh)
            matrix.postScale(1f / bounds.width(), 1f / bounds.height())
        } catch (e: Exception) {
            Log.e(logTag, "calculateBounds", e)
            return
        }

        try {
            tempBounds.set(0f, 0f, fw, fh)
            matrix.mapRect(tempBounds)
            tempBounds.round(tempRect)
        } catch (e: Exception) {
            Log.e(logTag, "calculateBounds", e)
            return
        }
    }

    fun renderPage(task: RenderingTask): PagePart?{
        val pdfView = pdfView
        try {
            pdfView.mPdfManager?.openPage(task.pageIndex)
            var w =  Math.round(task.width)
            var h = Math.round(task.height)
            calculateBounds(task.bounds, w, h)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            pdfView.mPdfManager?.renderPageBitmap(bitmap, task.pageIndex, tempRect)
            return PagePart(task.pageIndex, bitmap, task.bounds, task.immediate, task.version)
        } catch (e: Exception) {
            Log.e(logTag, "proceed", e)
        }
        return null
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            val task = msg.obj as RenderingTask
            val part = renderPage(task)
            // When enabled is false, the part is still rendered but is never handed to the view.
            if (enabled && part != null) {
                pdfView.post(BitmapRenderedCallback(this, part))
            }
        } catch (e: Exception) {
            Log.e(logTag, "handle message", e)
        }
    }

}
