/*
 * Routes three callbacks by kind: showing the vehicle comparison sheet, getting HomeParams from a
 * provider, or building the tutorial dialog's view model. The last branch stores the dialog's
 * TutorialArgs in the SavedStateHandle under "args" before calling the factory with that handle.
 */
package dalritro

import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.vehicle.comparison.VehicleComparisonArgs
import app.vehicle.comparison.VehicleComparisonBottomSheet
import javax.inject.Provider as InstanceProvider
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import fr.quarevan.app.ui.module.tutorial.TutorialArgs
import fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment
import app.di.poi.HomeParams
import tutorial.TutorialArgsReader

class TutorialOrComparisonLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(param: Any?): Any? = when (kind) {
        // The args are bundled under the key ARGS, and the sheet is shown in the fragment's child
        // fragment manager with tag vehicle-comparison. The branch returns the Unit from show.
        0 -> VehicleComparisonBottomSheet().apply {
            arguments = bundleOf(
                "ARGS" to (param as VehicleComparisonArgs),
            )
        }.show(
            (target as DalriTroFragment).childFragmentManager,
            "vehicle-comparison",
        )
        // Kind 1 ignores param and casts the provided instance to HomeParams.
        1 ->
            (target as InstanceProvider<*>)
                .get() as HomeParams
        else -> {
            val viewModelInitializer = param as SavedStateHandle
            val args = ((target as TutorialDialogFragment).requireArguments()
                .let {
                    // From SDK 33 on, reading is delegated to TutorialArgsReader; older versions
                    // use the untyped getParcelable, which the DEPRECATION suppression covers. A
                    // missing value in either path throws IllegalArgumentException.
                    if (Build.VERSION.SDK_INT >= 33) {
                        TutorialArgsReader.getTutorialArgs(it)
                    } else {
                        it.getParcelable<TutorialArgs>("args")
                    }
                } ?: throw IllegalArgumentException("Required value was null."))
            // Args must be in the handle before create receives it.
            viewModelInitializer["args"] = args
            target.viewModelFactory.create(viewModelInitializer)
        }
    }
}
