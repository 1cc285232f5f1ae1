package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

/** The picker's button: validates the option selected ([kind] 0). */
class SelectButtonClickListener(
    private val fragment: SelectOrderWaitingOptionDialogFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (fragment.getViewModel() as SelectOrderWaitingOptionViewModel).onAction(WaitingOptionAction.Validate)
    }
}

/** A tap on one of the two options: true for the first, false for the second. */
class OptionButtonClickListener(
    private val fragment: SelectOrderWaitingOptionDialogFragment,
) : (Boolean) -> Unit {
    override fun invoke(isFirstOptionSelected: Boolean) {
        (fragment.getViewModel() as SelectOrderWaitingOptionViewModel)
            .onAction(WaitingOptionAction.OnOptionSelected(isFirstOptionSelected))
    }
}
