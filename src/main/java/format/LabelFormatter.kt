package format

/** How an account label is shown. */
object LabelFormatter {

    /** The label without its surrounding blanks; null when nothing is left. */
    fun format(label: String?): String? = label?.trim()?.takeIf { it.isNotEmpty() }
}
