/*
 * Immutable pair of a message and whether it renders as an error.
 */
package app.compose.form

public data class SupportingText(
    val text: String,
    val isError: Boolean,
)
