/*
 * Returns an instance from the injected provider and ignores the SavedStateHandle. Kind 0 casts
 * the instance to HomeParams, and any other kind casts it to EmptyNavigationResult.
 */
package dalritro

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider as InstanceProvider
import app.provider2.EmptyNavigationResult
import app.di.poi.HomeParams

class LazyViewModelGetter(
    private val provider: InstanceProvider<*>,
    private val kind: Int,
) : (SavedStateHandle) -> Any {
    override fun invoke(it: SavedStateHandle): Any = when (kind) {
        0 -> provider.get() as HomeParams
        else -> provider.get() as EmptyNavigationResult
    }
}
