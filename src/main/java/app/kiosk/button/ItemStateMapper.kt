package app.kiosk.button

import androidx.lifecycle.d0_2
import fk.a_2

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
