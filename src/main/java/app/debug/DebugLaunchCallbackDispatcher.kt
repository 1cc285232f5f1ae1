/*
 * Acts as one Function1 whose behaviour depends on kind: 0 sends the force-first-fail flag to a
 * DebugConfigurationFragment's view model, 1 marks a press title read on a KioskFragment, and any
 * other kind picks a SplashFragment's next launch step from a location permission result.
 */
package app.debug

import app.di.providers4.LocationPermission
import fr.quarevan.app.ui.module.kiosk.KioskEvent
import fr.quarevan.app.ui.module.kiosk.KioskFragment
import fr.quarevan.app.ui.module.launch.splash.SplashFragment
import uimodel.DisplayItem

internal class DebugLaunchCallbackDispatcher(
    private val kind: Int,
    private val target: androidx.lifecycle.LifecycleOwner,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val enabled = p1 as Boolean
            (target as DebugConfigurationFragment).viewModel.handleAction(
                DebugEvent.ForceFirstFailOnDoubleTryApiRoutesChangeEvent(enabled),
            )
            Unit
        }

        1 -> {
            val pressTitle = p1 as DisplayItem
            (target as KioskFragment).viewModel.handleEvent(KioskEvent.ReadEvent(pressTitle.id))
            Unit
        }

        else -> {
            val result = p1 as LocationPermission.Result
            val fragment = target as SplashFragment
            // Launch continues when permission was refused or a location is already held; only a
            // granted result with a null holder value calls requestLocationSetup.
            if (!result.granted || fragment.locationHolder.state.value != null) {
                fragment.continueLaunch()
            } else {
                fragment.requestLocationSetup()
            }
            Unit
        }
    }
}
