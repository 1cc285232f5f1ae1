package app.util

import logging.LogTags

/**
 * The tag the receiver logs under (its class's simple name).
 */
fun Any.tagFor(): String = LogTags.tagOf(this)
