package logging

/** The tag this object logs under (see [LogTags.tagOf]). */
val Any.logTag: String
    get() = LogTags.tagOf(this)
