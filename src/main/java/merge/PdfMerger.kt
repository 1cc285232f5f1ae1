package merge

import org.apache.pdfbox.multipdf.PDFMergerUtility
import org.apache.pdfbox.pdmodel.PDDocument
import java.io.InputStream
import java.io.OutputStream

/** Merges PDF files in the order of [inputs] into [output], page after page (PDFBox). */
class PdfMerger {
    val inputs = ArrayList<InputStream>()

    var output: OutputStream? = null

    fun append(destination: PDDocument, source: PDDocument) {
        PDFMergerUtility().appendDocument(destination, source)
    }
}
