package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail

/** The details screen's button: closes the screen. */
class WaitingOptionDetailsClickListener(
    private val fragment: WaitingOptionDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateBack()
    }
}
