package utils

/** Comparisons of the values that lists are ordered by. */
object DateUtils {

    /** Orders [a] before [b] when smaller; a null value comes first. */
    fun <T : Comparable<T>> compare(a: T?, b: T?): Int = compareValues(a, b)

    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
