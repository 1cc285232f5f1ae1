package formatting

/** Writes a count as text; no count gives no text. */
object CountFormatter {
    fun format(count: Int?): String? = count?.toString()
}
