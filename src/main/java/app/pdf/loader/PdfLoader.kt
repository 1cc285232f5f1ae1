package app.pdf.loader

import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.util.Log
import app.managers.PdfManager
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView
import com.shockwave.pdfium.PdfiumCore
import listeners.PdfViewCallback
import java.io.File

/** Opens the PDF file at [url] with Pdfium off the main thread and hands its layout to the view. */
class PdfLoader(
    private val pdfiumCore: PdfiumCore,
    private val pdfView: IMPdfView,
    private val callback: PdfViewCallback,
    private val edge: PdfManager.Edge?,
) : AsyncTask<Void, Void, Throwable?>() {

    var url: String = ""
    var password: String? = null
    var isStreaming = false
    private var pdfManager: PdfManager? = null

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Throwable? = try {
        val descriptor = ParcelFileDescriptor.open(File(url), ParcelFileDescriptor.MODE_READ_ONLY)
        val document = try {
            pdfiumCore.newDocument(descriptor, password)
        } catch (t: Throwable) {
            descriptor.close()
            throw t
        }
        pdfManager = PdfManager(pdfiumCore, document, pdfView, edge)
        null
    } catch (t: Throwable) {
        t
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(error: Throwable?) {
        if (error != null) {
            Log.e("PdfLoader", "load $url", error)
            return
        }
        if (!isCancelled) pdfManager?.let(callback::loadPdfManager)
    }
}
