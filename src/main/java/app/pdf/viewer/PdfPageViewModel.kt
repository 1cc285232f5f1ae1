/*
 * Holds per-page state for PdfFragment. It decides whether the page is shown paired with the next
 * one and derives the local file paths. When a download for its pdfId finishes, it renders the
 * single page. For a paired page it instead waits until both files exist, merges them with PDFBox
 * into mergedPath, deletes the two page files and renders the merged file. It calls back into the
 * fragment it was built with and unregisters from DownloadManager when cleared.
 */
package app.pdf.viewer

import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.StoragePaths
import download.DownloadListener
import org.apache.pdfbox.pdmodel.PDDocument as PdfDocument
import download.DownloadManager
import download.DownloadQueue.DownloadError
import merge.PdfMerger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PdfPageViewModel(
    val position: Int,
    val baseUrl: String,
    val pdfId: Int,
    val pageCount: Int,
    orientation: Int,
    val pageListener: PdfFragment,
) : ViewModel(), DownloadListener {

    var pagePath = ""

    var nextPagePath = ""

    var mergedPath = ""

    /**
     * -1 means no pair; any other value is the page number shown alongside position.
     */
    var pairedPage = -1

    init {
        // In landscape every page except the first is shown together with the next one
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && position != 1) {
            // With landscape, position 4 and pageCount 10, pairedPage becomes 5; at position 10,
            // 11 exceeds pageCount and the page stays unpaired.
            val nextIndex = position + 1
            if (nextIndex <= pageCount)
                pairedPage = nextIndex
        }
        pagePath = StoragePaths.getMediaPath(pdfId, "${position}.pdf")
        nextPagePath = if (pairedPage == -1) {
            ""
        } else {
            StoragePaths.getMediaPath(pdfId, "${pairedPage}.pdf")
        }
        // Computed even when unpaired, for example "3--1.pdf" for page 3, but only read when
        // pairedPage is not -1.
        mergedPath = StoragePaths.getMediaPath(pdfId, "$position-$pairedPage.pdf")
    }

    override fun onProgress(pdfId: Int, progress: Float) {}

    override fun onStarted(pdfId: Int) {}

    override fun onFinished(pdfId: Int) {
        // Events are matched by pdfId only, not by page, so any finished download of the same
        // document reaches the code below.
        if (pdfId != this.pdfId)
            return
        if (pairedPage == -1)
            pageListener.renderPage(pagePath)
        else {
            // Each page's completion calls this, so merging happens only on the call made once
            // both files are present.
            if (!File(pagePath).exists() || !File(nextPagePath).exists()) {
                return
            }
            // Merge both downloaded pages into a single document
            val merger = PdfMerger()
            val inputs = merger.inputs
            // Inputs are added in page order, which sets the order of pages in the merged
            // document.
            inputs.add(FileInputStream(File(pagePath)))
            inputs.add(FileInputStream(File(nextPagePath)))
            val output = FileOutputStream(File(mergedPath))
            merger.output = output
            if (inputs.size > 0) {
                val sources = ArrayList<PdfDocument>()
                var destination: PdfDocument? = null
                try {
                    val iterator = inputs.iterator()
                    destination = PdfDocument()
                    while (iterator.hasNext()) {
                        // Every loaded source is kept open until after the save, because PDFBox
                        // reads appended pages from their source when writing.
                        val source = PdfDocument.load(iterator.next())
                        sources.add(source)
                        merger.append(destination, source)
                    }
                    val target = merger.output
                    if (target == null)
                        destination.save(FileOutputStream(File(null as String?)))
                    else
                        destination.save(target)
                } finally {
                    // Destination, sources, input streams and output are closed whether the merge
                    // succeeds or throws.
                    destination?.close()
                    for (source in sources)
                        source.close()
                    for (input in inputs)
                        input.close()
                    output.close()
                }
            }
            output.close()
            // Once the page files are removed, a later onViewCreated finds mergedPath and skips
            // the download.
            File(pagePath).delete()
            File(nextPagePath).delete()
            pageListener.renderPage(mergedPath)
        }
    }

    override fun onError(pdfId: Int, error: DownloadError) {}

    override fun onCancelled(pdfId: Int) {}

    override fun onCleared() {
        super.onCleared()
        // Matches the registration made in PdfFragment.onViewCreated.
        DownloadManager.removeListener(this)
    }

    class Factory(
        private val position: Int,
        private val baseUrl: String,
        private val pdfId: Int,
        private val pageCount: Int,
        private val orientation: Int,
        private val pageListener: PdfFragment,
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because modelClass is ignored and a PdfPageViewModel is always
         * built from the stored arguments.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T
            = PdfPageViewModel(
                position,
                baseUrl,
                pdfId,
                pageCount,
                orientation,
                pageListener
            ) as T
    }
}
