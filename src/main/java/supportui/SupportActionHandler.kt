package supportui

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.support.ActionValue
import fr.quarevan.app.ui.module.support.SupportAction
import fr.quarevan.app.ui.module.support.SupportFragment
import fr.quarevan.app.ui.module.support.SupportViewModel
import javax.inject.Provider
import navigator.ExternalNavigator

/** Hands a tapped support entry to the screen's view model. */
class SupportActionHandler(private val fragment: SupportFragment, private val view: View) : (ActionValue) -> Unit {
    override fun invoke(value: ActionValue) {
        fragment.viewModel.onAction(SupportAction.OnSupportItemAction(value))
    }
}

/** The support screen's external navigator, built for the fragment on first use. */
class ExternalNavigatorProvider(
    private val factory: ExternalNavigator.ExternalNavigatorComponent,
    private val fragment: SupportFragment,
) : () -> ExternalNavigator {
    override fun invoke(): ExternalNavigator = factory.create(fragment)
}

/** Builds the support view model from the graph's provider; the saved state is not used. */
class SupportViewModelFactory(private val provider: Provider<SupportViewModel>) : (SavedStateHandle) -> SupportViewModel {
    override fun invoke(handle: SavedStateHandle): SupportViewModel = provider.get()
}
