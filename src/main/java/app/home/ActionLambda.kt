/*
 * Does one of two jobs, picked by arity. With 0 it ignores its argument and passes a
 * HomeFragmentSuspendLambda for the home fragment to CoroutineLauncher.launch. With any other
 * value it fills in the alert dialog builder it is given, using the receiver as the message and
 * adding OK and cancel buttons.
 */
package app.home

import androidx.lifecycle.G_2
import base.BaseFragment
import bookingdetail.NegativeClickListener
import bookingdetail.PositiveClickListener
import coroutines.CoroutineLauncher
import dialog.AlertDialogBuilder
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeViewModel

class ActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val fragment: BaseFragment<*>,
    @JvmField val arity: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val fragment = this.fragment
        val receiver = this.receiver
        when (arity) {
            // This branch needs receiver to be a HomeViewModel and fragment to be a HomeFragment,
            // or the casts throw ClassCastException.
            0 -> {
                // Launched in the scope of the home view model
                CoroutineLauncher.launch(
                    G_2.a(receiver as HomeViewModel), null, null,
                    HomeFragmentSuspendLambda(fragment as HomeFragment, null), 3
                )
                return Unit
            }
            else -> {
                // Here the argument must be an AlertDialogBuilder and fragment a
                // BookingDetailFragment; the receiver may be null, which leaves the message empty.
                val builder = p1 as AlertDialogBuilder
                builder.params.message = receiver as CharSequence?
                builder.setPositiveButton(android.R.string.ok, PositiveClickListener(fragment as BookingDetailFragment))
                builder.setNegativeButton(android.R.string.cancel, NegativeClickListener())
                return Unit
            }
        }
    }
}
