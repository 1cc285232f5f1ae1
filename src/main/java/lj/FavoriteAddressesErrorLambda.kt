/*
 * Shows an error text in a long snackbar anchored to the fragment's view; requireView throws when
 * the fragment has no view, so this must run while the view exists.
 */
package lj

import com.google.android.material.snackbar.Snackbar
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment

class FavoriteAddressesErrorLambda(
    val fragment: FavoriteAddressesFragment
) : Function1<String, Unit> {

    override fun invoke(errorText: String) {
        Snackbar
            .make(
                fragment.requireView(),
                errorText,
                Snackbar.LENGTH_LONG
            )
            .show()
    }
}
