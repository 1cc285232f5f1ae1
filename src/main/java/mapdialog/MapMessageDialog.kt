package mapdialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

/** Sets up the map's message dialog: the [message] and an OK button that closes it. */
class MapMessageDialog(
    private val message: String,
    @Suppress("unused") private val fragment: HomeMapFragment,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
    }
}
