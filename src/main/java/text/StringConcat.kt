package text

/** Joins two texts with a space between them. */
object StringConcat {
    fun concat(first: String, second: String): String = "$first $second"

    /** Same as [concat] (the connect screen's confirmation). */
    fun join(first: String, second: String): String = concat(first, second)
}
