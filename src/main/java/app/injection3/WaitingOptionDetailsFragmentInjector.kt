/*
 * Fills the WaitingOptionDetailsFragment's viewModel from the component.
 */
package app.injection3

import app.waitingoption.FragmentLogger
import dagger.android.AndroidInjector
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail.WaitingOptionDetailsFragment

class WaitingOptionDetailsFragmentInjector(val component: AppComponent) :
    AndroidInjector<WaitingOptionDetailsFragment> {
    override fun inject(target: WaitingOptionDetailsFragment) {
        // Each inject call builds a new FragmentLogger around the component's analytics logger.
        target.viewModel = FragmentLogger(component.analyticsLogger.get())
    }
}
