package app.search2

/** The content SDK's media, under the name the search helpers use. */
typealias DownloadFlagHolder = app.content.DownloadFlagHolder
