/*
 * Dispatches one-argument UI callbacks by integer kind to the object in target: kind 0 hands p1 to
 * EditPassengerInfoViewModel, kind 1 reports a profile update from AboProfileFragment, and other
 * kinds reset BrilaNoViewModel's state. Each branch returns Unit.
 */
package app.address

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import booking.edit.callbacks.EditionStateClearAction
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.profile.AboProfileFragment

class UiCallbacks(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val callback = target
        return when (kind) {
            0 -> {
                (callback as EditPassengerInfoViewModel).handle(p1 as t.l_2<*>)
                kotlin.Unit
            }
            1 -> {
                val fragment = callback as AboProfileFragment
                Toast.makeText(fragment.requireContext(), R.string.profile_updated_message, Toast.LENGTH_SHORT).show()
                // The result goes to the previous back-stack entry under REQUEST_KEY; with no
                // previous entry the safe calls skip the write, though the toast has already
                // shown.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set("REQUEST_KEY", bundleOf("PROFILE_UPDATED" to true))
                kotlin.Unit
            }
            else -> {
                val viewModel = callback as BrilaNoViewModel
                viewModel.updateState(viewModel.state, true, EditionStateClearAction())
                kotlin.Unit
            }
        }
    }
}
