package selection

/** The choice a selection sheet hands back: the id of the item chosen, null when none was. */
data class SelectionResult(val selectedId: String?)

/** Receives a selection sheet's [SelectionResult]. */
fun interface SelectionResultListener {
    fun onSelectionResult(result: SelectionResult)
}
