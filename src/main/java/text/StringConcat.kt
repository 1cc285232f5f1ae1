package text

/** Joins two texts with a space between them. */
object StringConcat {
    fun concat(first: String, second: String): String = "$first $second"
}
