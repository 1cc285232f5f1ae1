/*
 * Renders whole pages into thumbnail bitmaps on a handler thread and writes each one as a JPEG in
 * the document's storage folder. handleMessage decrements the task's page index, renders that page
 * through the view's PDF manager, and saves the file under the undecremented number. When the save
 * leaves a file and notifyEnabled is set, it posts a ThumbnailNotifyTask carrying the decremented
 * index.
 */
package app.pdf.render

import app.di.StoragePaths
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.selnevia.sdk.modules.press.pdf.views.IMPdfStreamingInfo
import java.io.File
import java.io.FileOutputStream
import app.pdf.render.RenderingHandler.RenderingTask as Thumbnail

class ThumbnailRenderingHandler(
    looper: Looper,
    val thumbView: IMPdfStreamingInfo,
    val listener: IMPdfStreamingInfo,
    val context: Context
) : Handler(looper) {

    val logTag = "RenderingHandler"
    var notifyEnabled = false

    /**
     * Cancels the pending rendering task of the given page.
     */
    fun cancelRenderingTask(page: Int) {
        Log.d(logTag, "cancelRenderingTask $page")
        // Removes every pending message whose what code equals page, so a page's task can be
        // cancelled only if it was sent with that code.
        if (hasMessages(page)) {
            removeMessages(page)
            Log.e("renderthumb", "render cancelled $page")
        }

        return
    }

    fun saveBitmapInStorage(b: Bitmap, page: Int): Boolean {

        val folder = File(StoragePaths.directoryFor(thumbView.pdfView!!.pdfId))
        if (!folder.exists()) folder.mkdirs()
        val imageFile = File(folder, "thumb_$page.jpg")
        var stream: FileOutputStream? = null

        // An existing thumbnail is never overwritten; the method returns false, so no notification
        // follows.
        if (imageFile.exists()) return false
        try {
            stream = FileOutputStream(imageFile)
            b.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            Log.d(logTag, "bitmap saved ${imageFile.path} ${imageFile.length()}")
        } catch (e: Exception) {
            Log.e(logTag, "saveBitmapInStorage", e)
        } finally {
            stream?.close()
        }
        // Success is judged by whether the file exists afterward, not by the result of compress.
        return imageFile.exists()
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        var result = false
        val task = message.obj as Thumbnail
        // The task is changed in place, and ThumbnailNotifyTask later reads this decremented
        // index.
        task.pageIndex--
        try {
            thumbView.pdfView?.let { t ->
                t.mPdfManager?.let {
                    val opened = it.openPage(task.pageIndex)
                    Log.d("PdfDebug", "page ${task.pageIndex} has been opened $opened")
                    val w = Math.round(task.width)
                    val h = Math.round(task.height)
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val bounds = Rect(0, 0, w, h)
                    thumbView.pdfView?.mPdfManager?.renderPageBitmap(bitmap, task.pageIndex, bounds)
                    result = saveBitmapInStorage(bitmap, task.pageIndex + 1)
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "proceed", e)
        }
        if (result && notifyEnabled) thumbView.post(ThumbnailNotifyTask(this, task))
    }

}
