/*
 * Display state for the recap overlay: an optional order date, its content description and a
 * loading flag.
 */
package daltaren

data class DalriTroOverlayUiModel(
    val orderDate: String?,
    val orderDateContentDescription: String?,
    val isLoading: Boolean,
)
