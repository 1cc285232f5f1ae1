package booking

import androidx.fragment.app.Fragment
import vallania.DeferredValueSupplier

/** A booking's screen: its [args] read from its arguments ([DeferredValueSupplier]'s kind 2). */
class BookingFragment : Fragment() {
    val args: BookingArgs by lazy { DeferredValueSupplier(this, 2)() as BookingArgs }

    /** Builds the screen's view model from its [args] and the view model it shares with its parent. */
    lateinit var viewModelFactory: Factory

    fun interface Factory {
        fun create(args: BookingArgs, sharedViewModel: shared.SharedBookingViewModel): Any
    }
}
