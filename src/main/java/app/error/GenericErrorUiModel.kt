/*
 * Holds the finished error text that ErrorMessageMapper produces for display.
 */
package app.error

data class GenericErrorUiModel(val message: String)
