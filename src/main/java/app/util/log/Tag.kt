package app.util.log

import logging.LogTags

/** The log tag of this object: its class's simple name. */
fun Any.tag(): String = LogTags.tagOf(this)
