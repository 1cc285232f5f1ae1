package listeners

import app.managers.PdfManager

/** Handed the laid-out document once the loader has opened it. */
interface PdfViewCallback {
    fun loadPdfManager(pdfManager: PdfManager)
}
