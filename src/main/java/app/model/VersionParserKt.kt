/*
 * Parses a string that starts with three dot-separated numbers, such as 1.2.3-rc, into a Version,
 * and returns null otherwise.
 */
package app.model

/**
 * This is a lib for parsing Version
 */
fun String.parseVersion(): Version? {
    val matcher = "\\A(\\d+)\\.(\\d+)\\.(\\d+)-?.*".toRegex()
    if (!this.matches(matcher))
        return null
    return matcher.find(this)
            ?.let {
                // Digits too large for Int make toInt throw rather than return null.
                val (major, minor, patch) = it.groupValues.drop(1).map(String::toInt)
                Version(major, minor, patch)
            }
}
