/*
 * Matches entries whose text before the first " - " equals prefix exactly.
 */
package app.preferences

class ShownDateMatcher(private val prefix: String) : (String) -> Boolean {
    override fun invoke(item: String): Boolean =
        item.split(" - ").getOrNull(0)?.equals(prefix) ?: false
}
