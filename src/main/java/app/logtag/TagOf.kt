package app.logtag

import logging.LogTags

/** The log tag of the receiver: its class's simple name. */
fun Any.tagOf(): String = LogTags.tagOf(this)
