/*
 * Wraps an activity in a function returning its default view model creation extras, read afresh on
 * each call.
 */
package app.ui.nav

import androidx.lifecycle.viewmodel.CreationExtras
import fr.quarevan.app.ui.NavigationActivity

internal class ActivityExtrasLambda(
    private val activity: NavigationActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
