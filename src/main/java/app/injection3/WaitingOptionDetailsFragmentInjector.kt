package app.injection3

import app.waitingoption.FragmentLogger
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail.WaitingOptionDetailsFragment

class WaitingOptionDetailsFragmentInjector(val component: AppComponent) :
    Tb.b_2<WaitingOptionDetailsFragment> {
    override fun a(target: WaitingOptionDetailsFragment) {
        // The view model gets a new FragmentLogger on every injection, wrapping the current
        // analytics logger.
        target.viewModel = FragmentLogger(component.analyticsLogger.get())
    }
}
