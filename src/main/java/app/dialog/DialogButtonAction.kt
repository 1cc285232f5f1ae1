package app.dialog

/**
 * What the buttons of a dialog do: [positiveButtonAction] for the confirming button,
 * [negativeButtonAction] for the dismissing one (none: the dialog has a single button).
 */
class DialogButtonAction(
    val positiveButtonAction: () -> Unit,
    val negativeButtonAction: (() -> Unit)? = null,
)
