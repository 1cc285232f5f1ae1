/*
 * Builds lambdas that cast the given fragment only when they are called, so a fragment of another
 * type fails with ClassCastException at call time, not at creation.
 */
package app.ui.selecttripdate

import androidx.fragment.app.Fragment
import app.util.getParcelableCompat
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateAction as SelectTripDateEvent
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelArgs
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment

/**
 * Each call reads the "args" entry again, and requireArguments throws if the fragment has no
 * arguments.
 */
fun FragmentArgsProvider(
    fragment: Fragment,
): () -> EditAccountLabelArgs? = {
    getParcelableCompat((fragment as EditAccountLabelFragment).requireArguments(), "args", null) as EditAccountLabelArgs?
}

fun SelectTripDateErrorShownCallback(
    fragment: Fragment
): () -> Unit {
    // Sends ClearError to the trip date dialog's view model on every call.
    return { (fragment as SelectTripDateDialogFragment).viewModel.onAction(SelectTripDateEvent.ClearError) }
}
