package tag

import logging.LogTags

/** The tag a class logs under: [LogTags.tagOf], the name the edition's view model calls it by. */
fun logTag(owner: Any): String = LogTags.tagOf(owner)
