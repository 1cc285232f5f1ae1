package fr.quarevan.app.ui.module.launch.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.fragmentViewModel
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.error.G7ErrorArgs
import fr.quarevan.app.ui.module.error.G7ErrorDialog
import javax.inject.Provider
import location.GeoLocator
import location.LocationHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The first screen: the logo while the location permission is asked, then its view model picks
 * the next screen.
 */
class SplashFragment(
    viewModelProvider: Provider<SplashViewModel>,
) : BaseFragment<SplashViewModel>() {

    override val viewModel: SplashViewModel by fragmentViewModel { viewModelProvider.get() }

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /** Whether the permission has been asked; kept across a recreation of the screen. */
    private var permissionAsked = false

    /** The device's last known position, read when the screen shows. */
    val locationHolder = LocationHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionAsked = savedInstanceState?.getBoolean(KEY_PERMISSION_ASKED) ?: false
        // Whatever the answer, the launch goes on: location only adds to the first screens.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            continueLaunch()
        }
        childFragmentManager.setFragmentResultListener(G7ErrorDialog.REQUEST_KEY, this) { _, _ ->
            viewModel.onAction(SplashAction.Retry)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp),
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.maybeLoginOptions.filterNotNull().collect(::showLoginOptions)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blockingError.filterNotNull().collect(::showBlockingError)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            locationHolder.state.value = GeoLocator(requireContext()).location().first()
        }
        if (!permissionAsked) {
            permissionAsked = true
            // Already granted: nothing to ask, the launch goes on at once.
            if (LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
                continueLaunch()
            } else {
                permissionLauncher.launch(LOCATION_PERMISSIONS)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PERMISSION_ASKED, permissionAsked)
    }

    /**
     * The login options screen stands nowhere yet: the account connected in place of the refused
     * ones goes on to the home screen, anyone else signs in again on the login screen.
     */
    private fun showLoginOptions(loginOptions: SplashState.LoginOptions) {
        if (loginOptions is SplashState.LoginOptions.Profile && loginOptions.userProfile != null) {
            viewModel.finishInitialization()
        } else {
            viewModel.startLoginSubGraph()
        }
    }

    /** The blocking error dialog over the logo; the one already shown stays. */
    private fun showBlockingError(error: SplashState.BlockingError) {
        childFragmentManager.executePendingTransactions()
        if (childFragmentManager.findFragmentByTag(G7ErrorDialog.TAG) != null) return
        val isServerError = error.errorCodeStatus != null
        val args = G7ErrorArgs(
            description = getString(if (isServerError) R.string.common_ereur else R.string.no_internet_connection),
            errorIcon = R.drawable.ic_error_info,
            retryCount = error.retryCount,
            isServerError = isServerError,
            errorCodeStatus = error.errorCodeStatus,
        )
        val dialog = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, G7ErrorDialog::class.java.name)
        dialog.arguments = G7ErrorDialog.arguments(args)
        (dialog as G7ErrorDialog).show(childFragmentManager, G7ErrorDialog.TAG)
    }

    /** Lets the view model choose the next screen. */
    fun continueLaunch() {
        viewModel.onAction(SplashAction.Proceed)
    }

    /** Permission granted but no position known: the device's location settings open over the launch. */
    fun requestLocationSetup() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        continueLaunch()
    }

    private companion object {
        const val KEY_PERMISSION_ASKED = "permission_asked"
        val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
