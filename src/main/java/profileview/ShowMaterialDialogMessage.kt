/*
 * Gives an alert builder the given text as its message and a positive button with a resource label
 * and no listener, so the button only closes the dialog.
 */
package profileview

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertBuilder
import fr.quarevan.app.ui.module.profile.AboProfileFragment

class ShowMaterialDialogMessage(
    val title: String,
    val fragment: AboProfileFragment,
) : Function1<AlertBuilder, Unit> {
    override fun invoke(alert: AlertBuilder) {
        alert.setMessage(title)
        alert.setPositiveButton(fragment.getString(2132017998), null)
    }
}
