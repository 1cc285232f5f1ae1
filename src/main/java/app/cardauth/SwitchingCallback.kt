/*
 * A single-argument callback shared by several screens, where kind selects both the type the
 * target is cast to and the type the value is cast to. Kind 0 is the success side of the view
 * model's page fetch.
 */
package app.cardauth

import app.error.ErrorResult
import app.ui.nav.showMessageDialog
import app.usecase.GetAuthenticationPageUseCase
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

// Dispatches on kind:
// 0 = CardAuthenticationViewModel, GetAuthenticationPageUseCase.Result
// 1 = DalriTroViewModel, ErrorResult
// 2 = SearchAddressFragment, String
class SwitchingCallback(val target: Any, val kind: Int) : Function1<Any, Unit> {
    /**
     * If target or value types do not match, a ClassCastException is thrown. Negative kinds and
     * kinds above 1 land on the SearchAddressFragment branch.
     */
    override fun invoke(value: Any) = when (kind) {
        0 -> (target as CardAuthenticationViewModel).run {
            val page = (value as GetAuthenticationPageUseCase.Result).page
            // This replaces Loading with Content holding the mapped page.
            mutableViewState.value = ViewState.Content(uiMapper.mapToUiModel(page))
        }
        1 -> (target as DalriTroViewModel).run {
            val err = value as ErrorResult
            showError(err)
        }
        else -> (target as SearchAddressFragment).run {
            val message = value as String
            // requireActivity throws if the fragment is not attached.
            requireActivity().showMessageDialog(message)
        }
    }
}
