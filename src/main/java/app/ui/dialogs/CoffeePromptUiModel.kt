/*
 * Carries an optional title and hint string as a value type with generated equality and copy.
 */
package app.ui.dialogs

data class CoffeePromptUiModel(
    val title: String?,
    val hint: String?
)
