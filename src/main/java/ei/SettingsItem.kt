package ei

import app.map2.awaitMap
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import kotlin.coroutines.Continuation

/**
 * Look on the map's "my location" layer, as the state asks: shown once the map is there. The
 * continuation is the caller's (null: none).
 */
class SettingsItem(
    private val fragment: LookOnMapFragment,
    private val showMyLocation: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {

    @Suppress("MissingPermission")
    override suspend fun invoke() {
        fragment.binding.map.awaitMap().isMyLocationEnabled = showMyLocation
    }
}
