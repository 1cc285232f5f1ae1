package app.managers

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.SizeF

/**
 * The layout of an opened PDF in its view: the pages side by side, each fitted to the view (its
 * height in landscape, where pages show in pairs after the first; its width in portrait). Sizes
 * are at zoom 1; offsets and spans follow the view's zoom.
 */
class PdfManager(
    var pdfiumCore: PdfiumCore?,
    var pdfDocument: PdfDocument?,
    val pdfView: IMPdfView,
    val edge: Edge?,
) {
    /** A streamed screen that holds the first or the last page of the title. */
    enum class Edge { FIRST, LAST }

    val pageCount: Int = pdfiumCore!!.getPageCount(pdfDocument)

    private val landscape = pdfView.screenOrientation == Configuration.ORIENTATION_LANDSCAPE

    private val pageSizes: List<SizeF> = (0 until pageCount).map { page ->
        // Pdfium gives the size of an opened page only.
        openPage(page)
        val width = pdfiumCore!!.getPageWidthPoint(pdfDocument, page).toFloat()
        val height = pdfiumCore!!.getPageHeightPoint(pdfDocument, page).toFloat()
        val scale = if (landscape) pdfView.height / height else pdfView.width / width
        SizeF(width * scale, height * scale)
    }

    /** The largest page width and height. */
    val size = SizeF(pageSizes.maxOfOrNull { it.width } ?: 0f, pageSizes.maxOfOrNull { it.height } ?: 0f)

    val maxPageSize get() = size

    /** At zoom 1, the x that centres page 0 alone, or (halved) a pair from another page. */
    val pageCenterOffsets: List<Float> = pageSizes.mapIndexed { page, pageSize ->
        if (page == 0) (pdfView.width - pageSize.width) / 2 else pdfView.width - pageSize.width * 2
    }

    var selectedPage = 0

    fun getPageSize(page: Int): SizeF = pageSizes[page.coerceIn(0, pageCount - 1)]

    fun pageSize(page: Int) = getPageSize(page)

    /** The page's left edge in the row of pages, at the view's zoom. */
    fun getPageOffset(page: Int): Float =
        (0 until page.coerceIn(0, pageCount)).sumOf { pageSizes[it].width.toDouble() }.toFloat() * pdfView.currentZoom

    fun pageOffset(page: Int) = getPageOffset(page)

    /** The free space around the page: beside a pair in landscape, above and below in portrait. */
    fun getPageSpan(page: Int): Float {
        val pageSize = getPageSize(page)
        return if (landscape) pdfView.width - pageSize.width * 2 * pdfView.currentZoom
        else (pdfView.height - pageSize.height * pdfView.currentZoom) / 2
    }

    fun pageGap(page: Int) = getPageSpan(page)

    fun openPage(page: Int): Long = pdfiumCore!!.openPage(pdfDocument, page)

    fun renderPageBitmap(bitmap: Bitmap, page: Int, bounds: Rect) {
        pdfiumCore!!.renderPageBitmap(pdfDocument, bitmap, page, bounds.left, bounds.top, bounds.width(), bounds.height())
    }

    fun selectPage(page: Int) {
        selectedPage = page
    }

    /** In landscape a selected page shows with the next one, which is opened as well. */
    fun notifyPageSelected(page: Int) {
        if (page + 1 < pageCount) openPage(page + 1)
    }
}
