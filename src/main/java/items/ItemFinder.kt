package items

/** The media finder, under the name the PDF reader imports. */
typealias ItemFinder = app.util.ItemFinder
