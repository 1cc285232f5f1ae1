/*
 * Dagger factory that branches on an id: 0 builds a mapper from the provided Resources, and any
 * other id reads a debug boolean preference.
 */
package daltaren

import dagger.internal.Factory
import dagger.internal.Provider as DaggerProvider
import android.content.res.Resources
import app.debug.DebugValuesHolder
import javax.inject.Provider
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayMapper

class RecapDependencyProvider(
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    override fun get(): Any = when (id) {
        // The provider must yield Resources for id 0 and a DebugValuesHolder for any other id, or
        // the cast throws.
        0 -> DalriTroOverlayMapper((provider as DaggerProvider<*>).get() as Resources)
        else -> (provider.get() as DebugValuesHolder).preferences.getBoolean("green_skin_label_debug_config", false)
    }
}
