package listeners

/** Told by the PDF view what the reader does: the document is laid out, a tap, a zoom, a long press (the page's articles). */
interface PdfViewListener {
    fun onPdfLoaded()

    fun onPageTap()

    fun onZoomChanged(zoom: Float)

    fun openArticle()
}
