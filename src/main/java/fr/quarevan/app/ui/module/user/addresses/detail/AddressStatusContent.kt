/*
 * Shows the deletion dialog of the address screen when the UI state holds a title resource, and
 * passes it the view model's cancel and confirm callbacks.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.AlriVioScreenActions as AddressFormActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class AddressStatusContent(
    val uiState: UserAddressUiModel,
    val viewModel: AddressFormActions,
) : Function2<Composer, Int, Unit> {
    /**
     * The low two bits of p2 are the changed flags. With p2 = 2 and a skipping composer the call
     * skips; p2 = 0 or 3 always runs the body.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Nothing changed: skip recomposition.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // A null titleRes draws nothing, so no dialog appears.
            uiState.titleRes?.let { titleRes ->
                val dialog: @Composable () -> Unit = { AddressDetailDialog(
                    titleRes,
                    uiState,
                    viewModel.onCancelDeletion,
                    viewModel.onConfirmDeletion,
                ) }
                @Suppress("UNCHECKED_CAST")
                (dialog as Function2<Composer, Int, Unit>).invoke(p1, 0)
            }
        }
    }
}
