/*
 * Provides a dialog-builder block for the bookings screen and a lambda that builds the kiosk view
 * model through its factory.
 */
package app.ui.kiosk

import androidx.lifecycle.SavedStateHandle
import alertdialog.AlertDialogBuilder as BuildingBlock
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import fr.quarevan.app.ui.module.kiosk.KioskFragment
import fr.quarevan.app.ui.module.kiosk.KioskViewModel

/**
 * Sets only the message and a cancel button with no click listener; no positive button is added.
 */
public fun BookingsFragment.args(message: String): BuildingBlock.() -> Unit = {
    setMessage(message)
    setNegativeButton(this@args.getString(R.string.button_cancel), null)
}


/**
 * The SavedStateHandle is not used; the view model is built from the fragment's args and their
 * launchContext.
 */
public fun KioskFragment.setup(factory: KioskViewModel.Factory): (SavedStateHandle) -> KioskViewModel = {
    factory.create(args, args.launchContext)
}
