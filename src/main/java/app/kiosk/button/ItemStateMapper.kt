package app.kiosk.button

import androidx.lifecycle.SavedStateHandle as d0_2
import javax.inject.Provider as a_2

class ItemStateMapper(
    @JvmField val stateProvider: a_2<CreditsViewModel>
) : (d0_2) -> CreditsViewModel {
    /**
     * The argument is ignored; each call returns stateProvider.get().
     */
    override fun invoke(it: d0_2): CreditsViewModel {
        return stateProvider.get()
    }
}
