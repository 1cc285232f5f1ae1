/*
 * Index 0 returns the POI mode from the POI fragment's arguments, and any other index sends
 * CloseClicked to the booking edition view model and returns Unit. The owner must be the fragment
 * type that matches the index, or the cast throws.
 */
package poi

import android.os.Build
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment
import base.BaseFragment

/**
 * For index 0 reads the required "EXTRA_PANEL_POI_MODE" argument of the POI fragment;
 * otherwise forwards an action to the booking edition view model.
 */
class ModeArgumentProvider(private val owner: BaseFragment<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val arguments = (owner as PoiFragment).requireArguments()
                // Android 13 (API 33) and later use the typed overload, and earlier versions use
                // the deprecated call plus a cast.
                val serializable = if (Build.VERSION.SDK_INT >= 33)
                    arguments.getSerializable("EXTRA_PANEL_POI_MODE", PoiMode::class.java)
                else
                    @Suppress("DEPRECATION") arguments.getSerializable("EXTRA_PANEL_POI_MODE") as PoiMode?
                return (serializable ?: throw IllegalArgumentException("Required value was null.")) as PoiMode
            }
            else -> {
                (owner as BookingEditionFragment).viewModel.onAction(BookingEditionAction.CloseClicked)
                return Unit
            }
        }
    }
}
