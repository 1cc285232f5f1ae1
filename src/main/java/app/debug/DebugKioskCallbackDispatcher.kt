/*
 * Acts as one Function1 whose behaviour depends on kind: 0 expects an environment String and sends
 * an EnvironmentChangeEvent to a DebugConfigurationFragment's view model; any other kind asks a
 * KioskFragment's view model to delete a press title by id.
 */
package app.debug

import androidx.fragment.app.Fragment
import uimodel.DisplayItem
import fr.quarevan.app.ui.module.kiosk.KioskEvent
import fr.quarevan.app.ui.module.kiosk.KioskFragment

internal class DebugKioskCallbackDispatcher(
    private val kind: Int,
    private val target: Fragment,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val env = p1 as String
            (target as DebugConfigurationFragment).viewModel.handleAction(
                DebugEvent.EnvironmentChangeEvent(env),
            )
            Unit
        }

        else -> {
            // kind and target must agree: a non-zero kind with a DebugConfigurationFragment target
            // fails this cast.
            val pressTitleItem = p1 as DisplayItem
            (target as KioskFragment).viewModel.handleEvent(
                KioskEvent.DeletePressTitle(pressTitleItem.id),
            )
            Unit
        }
    }
}
