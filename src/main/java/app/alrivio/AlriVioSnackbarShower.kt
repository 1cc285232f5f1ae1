/*
 * Shows the given message as a long snackbar on the fragment's view; requireView throws if no view
 * exists.
 */
package app.alrivio

import com.google.android.material.snackbar.Snackbar
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class AlriVioSnackbarShower(
    private val fragment: AlriVioFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
