/*
 * Turns null or blank text into null and any other text into an error message.
 */
package app.compose.form

fun supportingTextOrNull(text: String?): SupportingText? {
    return if (text != null && !text.isBlank())
        SupportingText(text, true)
    else null
}
