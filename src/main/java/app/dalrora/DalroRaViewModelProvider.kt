package app.dalrora

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel
import javax.inject.Provider

/**
 * The order sheet's view model (app.dalrora.ui draws the home order sheet's DalroRaFragment), each
 * [get] a new one from the graph's provider, as DalroRaFragment builds its own.
 */
class DalroRaViewModelProvider(private val provider: Provider<DalroRaViewModel>) {
    fun get(): DalroRaViewModel = provider.get()
}
