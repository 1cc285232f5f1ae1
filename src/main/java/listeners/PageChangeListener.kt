package listeners

/** The screen that shows which page the PDF view is on (IMPdfView casts it to the reader activity). */
interface PageChangeListener
