package dradadex

import bookinglist.BookingDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import homemap.MapViewState
import base.BaseFragment

/**
 * Kind 0 configures the location dialog of the pre-order overlay, any other kind the bookings dialog.
 */
class MaterialDialogConfigurator constructor(
    private val data: Any?,
    private val owner: BaseFragment<*>,
    private val kind: Int,
    ) : Function1<MaterialAlertDialogBuilder, Unit> {
    /**
     * Both casts must match kind: kind 0 needs a MapViewState.LocationDialog and a
     * DradaDexFragment, any other kind a String and a BookingsFragment; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(a: MaterialAlertDialogBuilder) {
        when (kind) {
            0 -> {
                val dialog = data as MapViewState.LocationDialog
                a.setTitle(dialog.title)
                a.setPositiveButton(dialog.positiveLabel, LocationDialogClickListener(owner as DradaDexFragment))
                // A null listener makes the negative button only dismiss the dialog.
                a.setNegativeButton(dialog.negativeLabel, null)
            }
            else -> {
                a.setTitle(data as String)
                a.setPositiveButton(2132017494, BookingDialogClickListener(owner as BookingsFragment))
                a.setNegativeButton(2132017997, null)
            }
        }
    }
}
