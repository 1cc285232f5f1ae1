/*
 * Hosts the navigation screen: it applies a saved or view-model-chosen theme, reports one launch
 * event, runs in-app update checks and shows popup messages as dialogs. Injection and the fragment
 * factory are set up before super.onCreate, so fragments restored there are built through the
 * factory. NavigationViewModel publishes a theme and a locale-change flag, and the activity calls
 * recreate when either calls for it. onSaveInstanceState carries the theme id across that
 * recreation, so the new instance starts in the right theme without recreating again.
 */
package fr.quarevan.app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import databinding.ActivityNavigationBinding
import fragment.InjectingFragmentFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import location.LocationPermissionStateHolder
import monitoring.Monitor
import navigation.NavigationViewModelFactory
import popup.PopupMessageProvider
import uimode.UiModeProvider
import update.InAppUpdateChecker
import javax.inject.Inject

class NavigationActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var inAppUpdateChecker: InAppUpdateChecker

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentFactory: InjectingFragmentFactory

    @Inject
    lateinit var monitor: Monitor

    @Inject
    lateinit var viewModelFactory: NavigationViewModelFactory

    @Inject
    lateinit var locationPermissionStateHolder: LocationPermissionStateHolder

    @Inject
    lateinit var popupMessageProvider: PopupMessageProvider

    @Inject
    lateinit var uiModeProvider: UiModeProvider

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    /**
     * Built through the injected factory on first access, so it must not be read before
     * AndroidInjection.inject; the same instance survives recreate, which lets its flows outlive a
     * single activity.
     */
    private val viewModel: NavigationViewModel by viewModels { viewModelFactory }

    /**
     * Theme resource id currently applied; each theme the view model emits is compared with it.
     */
    private var themeResId: Int = DEFAULT_THEME_RES_ID

    private var popupDialog: AlertDialog? = null

    private var popupJob: Job? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the result is ignored.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onAction(NavigationAction.ConfigurationChanged(newConfig))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Restore the theme applied before recreation, if any
        val themeResId = savedInstanceState?.getInt(KEY_THEME_RES_ID, DEFAULT_THEME_RES_ID) ?: DEFAULT_THEME_RES_ID
        this.themeResId = themeResId
        // Must run before the layout is inflated, or the views would be styled with the previous
        // theme.
        setTheme(themeResId)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        val binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Skipped on recreation, so a theme or locale recreate does not report a second launch.
        if (savedInstanceState == null) {
            val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
            val isDarkMode = (uiModeProvider.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            val fontScale = resources.configuration.fontScale
            monitor.track(
                Monitor.MonitorEventType.LAUNCH_APP,
                mapOf(
                    "voiceOver" to touchExplorationEnabled,
                    "theme" to if (isDarkMode) "dark" else "light",
                    "police" to fontScale,
                ),
            )
        }

        lifecycleScope.launch {
            viewModel.theme.filterNotNull().collect { theme ->
                if (theme.themeResId != this@NavigationActivity.themeResId) {
                    this@NavigationActivity.themeResId = theme.themeResId
                    recreate()
                }
            }
        }
        lifecycleScope.launch {
            // The value held when this activity starts is the one a former activity already acted on.
            viewModel.localeChanged.drop(1).collect { localeChanged ->
                if (localeChanged) {
                    // The true value stays in the retained view model until a later configuration
                    // change resets it, which is why the next instance drops it.
                    recreate()
                }
            }
        }
        lifecycleScope.launch {
            // The block restarts each time the activity is resumed and is cancelled when it leaves
            // that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                inAppUpdateChecker.resumeUpdateIfNeeded(this@NavigationActivity)
            }
        }

        popupJob?.cancel()
        popupJob = lifecycleScope.launch {
            popupMessageProvider.messages.collect { message ->
                popupDialog?.dismiss()
                popupDialog = AlertDialog.Builder(this@NavigationActivity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        // Draw edge-to-edge and let the root view handle the system bar insets
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads the real permission state again after every permission result, whatever its
        // request code.
        locationPermissionStateHolder.granted.value = locationPermissionStateHolder.checker.isGranted()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in the next onCreate, with DEFAULT_THEME_RES_ID as the fallback.
        outState.putInt(KEY_THEME_RES_ID, themeResId)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, in a scope that is cancelled only on destroy, not on stop.
        lifecycleScope.launch {
            inAppUpdateChecker.checkForUpdate(this@NavigationActivity)
        }
    }

    private companion object {
        const val KEY_THEME_RES_ID = "theme_res_id"
        const val DEFAULT_THEME_RES_ID = 2132082782
    }
}
