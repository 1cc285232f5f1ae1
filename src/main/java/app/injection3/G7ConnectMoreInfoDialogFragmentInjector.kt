/*
 * Fills the G7ConnectMoreInfoDialogFragment's injected fields from the component.
 */
package app.injection3

import brand.AppBrand
import dagger.android.AndroidInjector
import app.ui.dialog2.TipErrorDialogState
import fr.quarevan.app.ui.module.g7connect.moreinfo.G7ConnectMoreInfoDialogFragment

class G7ConnectMoreInfoDialogFragmentInjector(val component: AppComponent) : AndroidInjector<G7ConnectMoreInfoDialogFragment> {
    override fun inject(target: G7ConnectMoreInfoDialogFragment) {
        // Each inject call builds a new TipErrorDialogState around the component's analytics
        // logger.
        target.viewModel = TipErrorDialogState(component.analyticsLogger.get())
        target.appBrand = AppBrand.ABO
    }
}
