package daltaren

import dagger.internal.Factory as e_2
import dagger.internal.Provider as i_2
import android.content.res.Resources
import app.debug.DebugValuesHolder
import javax.inject.Provider as a_2
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayMapper

class RecapDependencyProvider(
    private val provider: a_2<*>,
    private val id: Int,
) : e_2<Any> {

    /**
     * Id 0 builds a new mapper per call; other ids read a debug flag, false when unset.
     */
    override fun get(): Any = when (id) {
        0 -> DalriTroOverlayMapper((provider as i_2<*>).get() as Resources)
        else -> (provider.get() as DebugValuesHolder).preferences.getBoolean("green_skin_label_debug_config", false)
    }
}
