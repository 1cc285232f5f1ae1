package timeformat

/** A time label with its suffix (e.g. the time-zone warning) after a space, when there is one. */
object TimeLabelFormatter {
    fun format(time: String, suffix: String): String = if (suffix.isBlank()) time else "$time $suffix"
}
