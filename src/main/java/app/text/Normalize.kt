package app.text

/** The text without its surrounding blanks; null when nothing is left. */
fun String?.normalize(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
