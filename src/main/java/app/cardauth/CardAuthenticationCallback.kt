/*
 * A single-argument callback shared by several screens, where kind selects both the type the
 * target is cast to and the type the value is cast to.
 */
package app.cardauth

import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelAction
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment

// Dispatches on kind:
// 0 = CardAuthenticationViewModel, ErrorResult
// 1 = DalriTroViewModel, cart reference update
// 2 = EditAccountLabelFragment, String
class CardAuthenticationCallback(val target: Any, val kind: Int) : Function1<Any, Unit> {
    /**
     * If kind and target do not match, or the value has the wrong type, a ClassCastException is
     * thrown. Any kind other than 0 or 1 falls to the EditAccountLabelFragment branch.
     */
    override fun invoke(value: Any) = when (kind) {
        0 -> (target as CardAuthenticationViewModel).run {
            // Kind 0 is the failure side of the page fetch. It maps the ErrorResult into
            // ViewState.Error, which replaces Loading.
            mutableViewState.value = ViewState.Error(errorUiMapper.toUiModel(value as ErrorResult))
        }
        1 -> (target as DalriTroViewModel).run {
            logger.debug("Successfully updated reference in order cart.")
        }
        else -> (target as EditAccountLabelFragment).run {
            viewModel.onAction(EditAccountLabelAction.OnCustomLabelChanged(value as String))
        }
    }
}
