package vallania

import android.view.View
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroEvent
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroUiModel

/**
 * A [View.OnClickListener] that, when the button is enabled, sends the [item]'s action to the recap screen's view model.
 */
class RecapButtonClickListener(
    val enabled: Boolean,
    val holder: DalriTroViewHolder,
    val item: DalriTroUiModel.ActionButton,
) : View.OnClickListener {
    /**
     * The listener stays attached even when disabled; enabled gates the event, and a null
     * actionHandler drops the click.
     */
    override fun onClick(view: View) {
        if (enabled) {
            holder.actionHandler?.let { handler ->
                handler.fragment.viewModel.onEvent(DalriTroEvent.ActionClicked(item.action))
            }
        }
    }
}
