package app.booking.navigation

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dalrora.ui.DialogCancelListener
import app.dalrora.ui.DialogConfirmListener
import androidx.fragment.app.Fragment

class BookingDetailDispatcher(
    val target: Fragment,
    val id: Int,
) : Function1<Any?, Unit> {

    /**
     * id 0 forwards obj to the BookingDetailFragment view model; any other id configures obj as
     * MaterialAlertDialogBuilder for an DalroRaFragment. A null obj or mismatched target type throws a cast
     * exception.
     */
    override fun invoke(obj: Any?): Unit {
        when (id) {
            0 -> when (obj as BookingDetailEvent) {
                else -> (target as BookingDetailFragment).viewModel.onAction(obj)
            }

            else -> when (obj as MaterialAlertDialogBuilder) {
                else -> {
                    obj.setCancelable(false)
                    obj.setMessage(2132018584)
                    (target as DalroRaFragment).apply {
                        obj.setPositiveButton(2132017998, DialogConfirmListener(this))
                        obj.setNegativeButton(2132017997, DialogCancelListener(this))
                    }
                }
            }
        }
    }
}
