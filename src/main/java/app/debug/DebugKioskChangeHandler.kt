/*
 * Forwards each kiosk string to the fragment's view model as a KioskChangeEvent.
 */
package app.debug

internal class DebugKioskChangeHandler(
    private val viewModel: DebugConfigurationFragment,
) : Function1<String, Unit> {

    override fun invoke(kiosk: String) {
        viewModel.viewModel.handleAction(DebugEvent.KioskChangeEvent(kiosk))
    }
}
