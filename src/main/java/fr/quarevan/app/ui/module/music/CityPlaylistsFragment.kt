/*
 * Shows the city playlists screen in Compose and builds its view model from the navigation
 * arguments. It records an analytics event when created and opens URLs emitted by the view model.
 * Arguments come lazily from the "args" bundle entry, and the factory passes them to the view
 * model, so arguments must be set before either is read. UI clicks become `CityPlaylistsAction`
 * values sent to `onAction`. URLs coming back on `eventFlow` go to the external navigator.
 */
package fr.quarevan.app.ui.module.music

import monitoring.Monitor
import monitoring.Monitor.MonitorEventType.OPEN_CITY_PLAYLISTS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cityplaylists.CityPlaylistsScreen
import compose.ComposeViewSetup
import base.BaseFragment
import kotlinx.coroutines.launch
import navigator.ExternalNavigator
import navigator.ExternalNavigator.LoyaltyComponent
import app.colors.ThemeHost.ThemedContainer
import app.fragment.ktx.ViewModelLazyFactory
import kotlin.LazyThreadSafetyMode

class CityPlaylistsFragment(
    viewModelFactory: CityPlaylistsViewModel.CityPlaylistsViewModelFactory,
    externalNavigatorFactory: LoyaltyComponent,
    private val monitor: Monitor,
) : BaseFragment<CityPlaylistsViewModel>() {

    /**
     * `requireArguments()` throws if the fragment has no arguments, and `!!` throws if "args" is
     * missing or not a `CityPlaylistsNavArgs`.
     */
    private val navArgs: CityPlaylistsNavArgs by lazy { requireArguments().getParcelable<CityPlaylistsNavArgs>("args")!! }

    // View model scoped to this fragment's store, created through the injected factory.
    override val viewModel: CityPlaylistsViewModel by run {
        // Ignores the `SavedStateHandle` and builds the view model from `navArgs`, so the first
        // read of `viewModel` also reads the arguments.
        val creator = { _: androidx.lifecycle.SavedStateHandle -> viewModelFactory.create(navArgs) }
        val factoryProducer = ViewModelLazyFactory(this, creator)
        // `ViewModelLazy` calls the store and extras producers only on first access, so nothing
        // touches the fragment's store while it is being constructed.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            CityPlaylistsViewModel::class,
            { owner.value.viewModelStore },
            factoryProducer,
            { owner.value.defaultViewModelCreationExtras },
        )
    }

    /**
     * Built from this fragment on first use, which is the first URL event.
     */
    private val externalNavigator: ExternalNavigator by lazy { externalNavigatorFactory.create(this) }

    fun createViewModel(): CityPlaylistsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used as a value, so the `when` must cover every origin. A new origin fails compilation
        // until it is mapped here. For example, `FROM_ORDER_TRACKING` is sent as "alert".
        val originString = when (navArgs.analyticsOrigin) {
            CityPlaylistsNavArgs.AnalyticsOrigin.FROM_MENU -> "BM"
            CityPlaylistsNavArgs.AnalyticsOrigin.FROM_ORDER_TRACKING -> "alert"
        }
        // Sent in `onCreate`, so it fires once per fragment instance, again when the fragment is
        // recreated, but not when only its view is rebuilt.
        monitor.track(
            OPEN_CITY_PLAYLISTS,
            mapOf("origin" to originString),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                val state by viewModel.stateFlow.collectAsState()
                ThemedContainer {
                    val fragment = this@CityPlaylistsFragment
                    // The four URL callbacks are passed by position, and each one wraps a
                    // different `OpenUrl` variant. Swapping their order in the call below would
                    // send clicks to the wrong action.
                    val handler = remember(fragment) { { url: java.net.URL? -> fragment.viewModel.onAction(CityPlaylistsAction.OpenUrlA(url)) } }
                    val consumer = remember(fragment) { { url: java.net.URL? -> fragment.viewModel.onAction(CityPlaylistsAction.OpenUrlB(url)) } }
                    val listener = remember(fragment) { { url: java.net.URL? -> fragment.viewModel.onAction(CityPlaylistsAction.OpenUrlC(url)) } }
                    val valueListener = remember(fragment) { { url: java.net.URL? -> fragment.viewModel.onAction(CityPlaylistsAction.OpenUrlD(url)) } }
                    val action = remember(fragment) { { fragment.viewModel.onAction(CityPlaylistsAction.Back) } }
                    CityPlaylistsScreen(state, handler, consumer, listener, valueListener, action, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine ends with the view's lifecycle. Inside it, `repeatOnLifecycle` runs
        // collection while the fragment's own lifecycle is at least CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            this@CityPlaylistsFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emitted URL is handed to the navigator with null as the second argument.
                viewModel.eventFlow.collect { url ->
                    externalNavigator.openUrl(url, null)
                }
            }
        }
    }
}
