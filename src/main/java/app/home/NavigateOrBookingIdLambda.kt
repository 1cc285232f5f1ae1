/*
 * Zero-argument function with two uses, picked by arity. 0 sends HomeAction.Click to the home
 * fragment's view model. Any other arity reads the booking id from the booking detail fragment's
 * arguments.
 */
package app.home

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import base.BaseFragment
import bookingdetail.ArgsCompat
import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import fr.quarevan.app.ui.module.home.HomeAction
import fr.quarevan.app.ui.module.home.HomeFragment

class NavigateOrBookingIdLambda(
    @JvmField val receiver: BaseFragment<*>,
    @JvmField val arity: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (arity) {
            0 -> {
                (receiver as HomeFragment).getViewModel().handleAction(HomeAction.Click)
                return Unit
            }
            else -> {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                val bundle: Bundle = (receiver as BookingDetailFragment).requireArguments()
                val parcelable: Parcelable?
                // The typed lookup is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = ArgsCompat.getArgs(bundle) as Parcelable?
                } else {
                    // Below API 33 the untyped lookup under the key "args" is used, and the cast
                    // throws if the stored value is not a BookingDetailArgs.
                    parcelable = bundle.getParcelable<Parcelable>("args") as BookingDetailArgs?
                }
                // A missing value on either path throws instead of returning a null id.
                if (parcelable == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                return (parcelable as BookingDetailArgs).bookingId
            }
        }
    }
}
