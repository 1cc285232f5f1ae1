/*
 * Configures a dialog builder for the favourite addresses screen: it sets the title and attaches
 * confirm and cancel listeners, and both listeners hold the fragment.
 */
package lj

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment

class FavoriteAddressesDialogLambda(
    val title: String,
    val fragment: FavoriteAddressesFragment
) : Function1<MaterialAlertDialogBuilder, Unit> {

    override fun invoke(value: MaterialAlertDialogBuilder) {
        value.setTitle(title)
        value.setPositiveButton(2132018000, AddressDialogConfirmListener(fragment))
        value.setNegativeButton(2132017993, AddressDialogCancelListener(fragment))
    }
}
