/*
 * Runs one of two no-argument callbacks chosen by kind: 0 reads the rating fragment's "args"
 * argument as RateBookingArgs, and any other kind passes the CUSTOM label category to the target
 * function.
 */
package app.ui.rating

import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.booking.rating.RateBookingArgs
import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment
import fr.quarevan.app.ui.module.user.profile.ProfileUiState

/** Several lambda bodies in one class; [kind] selects the body to run. */
class DispatchFunction0(private val target: Any, private val kind: Int) : Function0<Any?> {
    public override fun invoke(): Any? {
        return when (kind) {
0 -> {
    (target as RateBookingFragment).requireArguments().getParcelableOrThrow("args", null) as RateBookingArgs
}
else -> {
    (target as Function1<Any?, Any?>).invoke(ProfileUiState.Content.LabelCategory.CUSTOM)
    Unit
}
        }
    }
}
