package text

/** Joins two texts end to end; the second carries its own separator. */
object StringConcat {
    fun concat(first: String, second: String): String = first + second
}
