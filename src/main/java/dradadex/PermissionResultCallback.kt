/*
 * Handles the result of a location permission request in three outcomes: any grant, a denial that
 * may be asked again, and a permanent denial. Each outcome first reports a
 * LocationPermissionResult action to the fragment's view model. A grant then runs
 * permissionGranted in a coroutine, and a permanent denial also shows a dialog whose positive
 * button is tied to the OpenAppSettings action.
 */
package dradadex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.activity.result.ActivityResultCallback
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexAction
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexState
import app.fragment.ktx.showMaterialDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import permission.LocationPermissionStatus

class PermissionResultCallback constructor(
    private val fragment: DradaDexFragment
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(permissionRequestResults: Map<String, Boolean>) {
        when {
            permissionRequestResults.containsValue(true) -> {
                // At least one of the permissions was granted.
                fragment.viewModel.handleAction(DradaDexAction.LocationPermissionResult(LocationPermissionStatus.Granted))
                // Launched in the view lifecycle scope because permissionGranted is a suspend
                // call; the coroutine is cancelled when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.permissionGranted() }
            }
            // Reached only when no entry is true, so an empty result map also ends up here or in
            // the else branch.
            fragment.shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)
                    || fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) -> {
                // Permissions weren't granted but we can request again as the user didn't checked the
                // "Don't ask again" checkbox.
                fragment.viewModel.handleAction(DradaDexAction.LocationPermissionResult(LocationPermissionStatus.Denied(true)))
            }
            else -> {
                // Permissions weren't granted and can't be requested again: explain it in a dialog.
                fragment.viewModel.handleAction(DradaDexAction.LocationPermissionResult(LocationPermissionStatus.Denied(false)))
                val resources = fragment.uiMapper.resources
                // The app name is the format argument of the dialog title string.
                val appName = resources.getString(R.string.app_name)
                fragment.showMaterialDialog(
                    PreOrderDialogConfigurator(
                        fragment = fragment,
                        config = DradaDexState.Dialog(
                            title = resources.getString(R.string.location_permission_title, appName),
                            positiveLabelResId = R.string.go_to_settings,
                            negativeLabelResId = R.string.no,
                            handler = DradaDexState.Dialog.Action.OpenAppSettings
                        )
                    )
                )
            }
        }
    }
}
