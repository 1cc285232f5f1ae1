/*
 * Maps a loading flag onto the fragment's lifecycle helper: true starts loading, false finishes
 * it.
 */
package homemap2

import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal class LoadingDialogToggle(private val fragment: HomeMapFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.lifecycleHelper.onStartLoading()
        } else {
            fragment.lifecycleHelper.onFinishLoading()
        }
    }
}
