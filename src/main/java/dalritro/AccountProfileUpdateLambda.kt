/*
 * Adapts three unrelated one-argument callbacks to a single untyped function type. The kind field
 * picks the branch, and each branch casts the untyped target and param to the types it expects. If
 * kind does not match the runtime types, the cast throws ClassCastException.
 */
package dalritro

import androidx.lifecycle.lifecycleScope
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.user.add.AddAccountFragment
import fr.quarevan.app.ui.module.user.add.CredentialSubmitLambda
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelAction
import kotlinx.coroutines.launch
import app.model.Cart

class AccountProfileUpdateLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (kind) {
        0 ->
            (target as DalriTroViewModel)
                .updateCart(param as Cart)
        // Kind 1 ignores param and launches CredentialSubmitLambda in the fragment's view
        // lifecycle scope, so the coroutine is cancelled when that lifecycle is destroyed.
        1 -> {
            (target as AddAccountFragment).viewLifecycleOwner.lifecycleScope.launch(
                block = CredentialSubmitLambda(target),
            )
            // Returns Unit rather than the launched Job.
            Unit
        }
        else ->
            (param as AccountLabelViewModel.UiState).copy(
                selectedCategory = (target as EditAccountLabelAction.LabelCategoryChanged).clickedCategory,
            )
    }
}
