/*
 * Holds an address form field's label, hint, optional text, optional character limit and
 * editability.
 */
package app.alrivio

data class UserAddressFieldUiModel(
    val label: String,
    val hint: String,
    val text: String?,
    val maxCharCount: Int?,
    val isEditable: Boolean,
)
