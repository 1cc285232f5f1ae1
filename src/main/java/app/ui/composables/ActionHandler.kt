package app.ui.composables

/** An action taken with no argument, handed to InvokeActionLambda and SelectableItemLambda. */
fun interface ActionHandler {
    operator fun invoke()
}
