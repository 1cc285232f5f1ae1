package text

/** Joins the parts of a message with [separator]. */
object MessageFormatter {
    fun join(separator: String, vararg parts: String): String = parts.joinToString(separator)
}
