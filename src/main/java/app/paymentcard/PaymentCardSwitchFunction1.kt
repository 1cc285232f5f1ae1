package app.paymentcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * A view-model factory that hands out what [provider] builds, whatever the saved state; [kind]
 * tells which screen it serves (2: the open-source licences, the only one created).
 */
class PaymentCardSwitchFunction1(private val provider: Provider<out ViewModel>, val kind: Int) :
    (SavedStateHandle) -> ViewModel {
    override fun invoke(handle: SavedStateHandle): ViewModel = provider.get()
}
