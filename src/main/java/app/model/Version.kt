package app.model

import java.io.Serializable

/** Semantic version */
data class Version(
        val major: Int,
        val minor: Int,
        val patch: Int
) : Serializable {

    /** @return -1 if this version is lower than [other], 0 if they are equal and 1 if it is higher.
     */
    infix operator fun compareTo(other: Version): Int {
        val (major1, minor1, patch1) = this
        val (major2, minor2, patch2) = other

        // Order is major, then minor, then patch. 1.2.9 against 1.3.0 gives -1, and 2.0.0 against
        // 1.9.9 gives 1.
        return when {
            (major1 == major2) && (minor1 == minor2) && (patch1 == patch2) -> 0
            major1 < major2 -> -1
            major1 == major2 -> {
                when {
                    minor1 < minor2 -> -1
                    minor1 == minor2 && patch1 < patch2 -> -1
                    else -> 1
                }
            }
            else -> 1
        }
    }

    fun toVersionString(): String = format()

    fun format() =
            "$major.$minor.$patch"

    /**
     * Same text as format(), e.g. "1.4.0".
     */
    override fun toString() = "$major.$minor.$patch"
}
