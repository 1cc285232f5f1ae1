package strings

/**
 * Cleans the free texts the booking service sends (comments, club references).
 */
object StringCleaner {

    /**
     * The text without its leading and trailing blanks; null when nothing is left, so a blank
     * comment reads the same as a missing one.
     */
    fun normalize(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}
