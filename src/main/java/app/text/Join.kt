package app.text

/**
 * Joins the given parts end to end, leaving out the null ones; the parts carry their own
 * separators. The result is trimmed, so a missing first part leaves no leading space.
 */
fun join(vararg parts: String?): String = parts.filterNotNull().joinToString("").trim()
