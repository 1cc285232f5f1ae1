package profileview

import dialog.AlertBuilder
import fr.quarevan.app.ui.module.profile.AboProfileFragment

class ShowMaterialDialogMessage(
    val title: String,
    val fragment: AboProfileFragment,
) : Function1<AlertBuilder, Unit> {
    /**
     * The title parameter becomes the dialog message; the positive button has no listener
     * attached.
     */
    override fun invoke(alert: AlertBuilder) {
        alert.params.message = title
        alert.setPositiveButton(fragment.getString(2132017998), null)
    }
}
