package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized and printed under the library's entity name "Scm".
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
data class SourceControl (
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
) {
    /**
     * Prints under the entity name Scm, matching the serial name, instead of the data class's own
     * name.
     */
    override fun toString(): String =
        "Scm(connection=$connection, developerConnection=$developerConnection, url=$url)"
}
