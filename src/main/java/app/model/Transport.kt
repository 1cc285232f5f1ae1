/*
 * Requires a TransportType; reference and from are nullable strings.
 */
package app.model

data class Transport(
    val reference: String?,
    val from: String?,
    val type: TransportType,
)
