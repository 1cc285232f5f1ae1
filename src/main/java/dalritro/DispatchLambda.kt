/*
 * Dispatches by kind to one of three actions: updating the cart on DalriTroViewModel, building a
 * view model from the SearchAddressFragment factory, or copying an account label state with target
 * as the new selected label.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel
import app.model.Cart

class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (kind) {
        0 ->
            (target as DalriTroViewModel)
                .updateCart(param as Cart)
        // Kind 1 ignores param and takes both arguments from the fragment's navigation args.
        1 ->
            (target as SearchAddressFragment).viewModelFactory.create(
                selectionContext = target.args.selectionContext,
                preFilledQuery = target.args.preFilledQuery,
            )
        else ->
            (param as AccountLabelViewModel.UiState).copy(selectedLabel = target as String)
    }
}
