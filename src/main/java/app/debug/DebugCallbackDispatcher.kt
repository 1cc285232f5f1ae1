/*
 * Acts as one Function1 whose behaviour depends on kind: 0 returns a DebugConfigViewModel taken
 * from a ContentProviderFactory, 1 asks a DradaDexFragment's launcher for coarse and fine
 * location, 2 resumes a SplashFragment launch once an ErrorResult arrives, and any other kind
 * copies a text layout's visual-overflow flag into a MutableState.
 */
package app.debug

import androidx.compose.ui.text.TextLayoutResult
import android.Manifest
import androidx.compose.runtime.MutableState
import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.launch.splash.SplashFragment

internal class DebugCallbackDispatcher(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as androidx.lifecycle.SavedStateHandle
            val factory = target as ContentProviderFactory
            factory.get() as DebugConfigViewModel
        }

        1 -> {
            p1 as Unit
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            val fragment = target as DradaDexFragment
            fragment.permissionsLauncher.launch(permissions)
            Unit
        }

        2 -> {
            p1 as ErrorResult
            (target as SplashFragment).continueLaunch()
            Unit
        }

        else -> {
            // Every kind other than 0, 1 or 2, negatives included, ends here, so p1 must be a
            // TextLayoutResult and target a MutableState<Boolean> or the casts throw.
            val textLayoutResult = p1 as TextLayoutResult
            val value = textLayoutResult.hasVisualOverflow
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<Boolean>
            state.value = value
            Unit
        }
    }
}
