/*
 * Creates a PdfLoader from the view's core, path, password, page and streaming flag, stores it on
 * the view and starts it on the AsyncTask thread pool.
 */
package pdf.view

import android.os.AsyncTask
import app.pdf.loader.PdfLoader
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView

class PdfLoadTask(val view: IMPdfView) : Runnable {

    override fun run() {
        // Does nothing when the view has no pdfium core yet.
        view.pdfiumCore?.let { core ->
            view.pdfLoader = PdfLoader(core, view, view, view.pdfPage).apply {
                url = view.pdfPath
                password = view.pdfPassword
                isStreaming = view.streaming
            }
            view.pdfLoader?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }
}
