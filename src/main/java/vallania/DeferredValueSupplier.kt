package vallania

import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import booking.BookingArgs
import booking.BookingArgsCompat
import booking.BookingFragment
import overlay.OverlayEvent
import overlay.OverlayFragment
import theme.ThemeColors

/**
 * Supplies a value for [owner]; [kind] selects which one.
 */
class DeferredValueSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    /**
     * The cast on owner must match kind: 0 needs an DalriTroViewHolder, 1 an OverlayFragment,
     * and any other kind a BookingFragment. A mismatch throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ThemeColors.resolveColor((owner as DalriTroViewHolder).getContainerContext(), 2130968875, Color.BLACK)
        1 -> {
            (owner as OverlayFragment).viewModel.onEvent(OverlayEvent.Closed)
            Unit
        }
        else -> {
            val bundle = (owner as BookingFragment).requireArguments()
            // From API 33 the untyped getParcelable is deprecated, so arguments are read through
            // BookingArgsCompat. Older versions read the "NAV_ARGS" key directly.
            val args: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                BookingArgsCompat.read(bundle) as Parcelable?
            } else {
                bundle.getParcelable<BookingArgs>("NAV_ARGS")
            }
            // Missing arguments fail at once with IllegalArgumentException.
            requireNotNull(args) { "missing args" } as BookingArgs
        }
    }
}
