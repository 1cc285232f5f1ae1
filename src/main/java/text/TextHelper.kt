package text

/**
 * Tidies a label that comes from the server: runs of whitespace become one space, the ends are
 * trimmed, and a blank label becomes null.
 */
object TextHelper {
    fun format(text: String?): String? =
        text?.replace(Regex("\\s+"), " ")?.trim()?.takeIf { it.isNotEmpty() }
}
