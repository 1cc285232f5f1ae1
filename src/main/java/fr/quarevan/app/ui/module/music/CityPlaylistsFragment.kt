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
import cityplaylists.CityPlaylistsAction
import cityplaylists.CityPlaylistsScreen
import cityplaylists.CityPlaylistsViewModelCreator
import cityplaylists.ExternalNavigatorCreator
import com.appsflyer.internal.n_2
import com.google.protobuf.H_2
import compose.installCyno
import base.BaseFragment
import handlers.FragmentHandler
import kotlinx.coroutines.launch
import lambdas.FragmentConsumer
import lambdas.FragmentSupplier
import listeners.FragmentListener
import listeners.FragmentValueListener
import navigator.ExternalNavigator
import navigator.ExternalNavigator.LoyaltyComponent
import app.colors.ThemeHost.ThemedContainer
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import viewmodelstore.StoreProducer
import kotlin.LazyThreadSafetyMode

class CityPlaylistsFragment(
    viewModelFactory: CityPlaylistsViewModel.Factory,
    externalNavigatorFactory: LoyaltyComponent,
    private val monitor: Monitor,
) : BaseFragment<CityPlaylistsViewModel>() {

    /**
     * Read in onCreate, so the fragment arguments must be set before the fragment is created.
     */
    private val navArgs: CityPlaylistsNavArgs by lazy(FragmentSupplier(this, 1))

    // View model scoped to this fragment's store, created through the injected factory.
    private val viewModel: CityPlaylistsViewModel by run {
        val creator = CityPlaylistsViewModelCreator(viewModelFactory, this)
        val factoryProducer = ViewModelLazyFactory(this, creator)
        val owner = H_2.b(FragmentGetter(this), LazyThreadSafetyMode.NONE)
        ViewModelLazy(
            CityPlaylistsViewModel::class,
            StoreProducer(owner, 1),
            factoryProducer,
            ViewModelCreationExtrasProvider(owner),
        )
    }

    /**
     * Built on the first URL event, not when the fragment is constructed.
     */
    private val externalNavigator: ExternalNavigator by lazy(ExternalNavigatorCreator(externalNavigatorFactory, this))

    override fun createViewModel(): CityPlaylistsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exhaustive over the enum: a new origin needs its analytics value added here. For
        // example, ALERT is logged as "alert".
        val originString = when (navArgs.analyticsOrigin) {
            CityPlaylistsNavArgs.AnalyticsOrigin.BM -> "BM"
            CityPlaylistsNavArgs.AnalyticsOrigin.ALERT -> "alert"
        }
        // Runs in onCreate, so the event is logged again whenever the fragment is recreated, such
        // as after a configuration change.
        monitor.track(
            OPEN_CITY_PLAYLISTS,
            n_2.a("origin", originString),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            installCyno()
            setContent {
                // collectAsState keeps collecting for as long as the composition is active,
                // whatever the lifecycle state.
                val state by viewModel.stateFlow.collectAsState()
                ThemedContainer {
                    val fragment = this@CityPlaylistsFragment
                    // All callbacks are remembered with the fragment as key, so the screen gets
                    // stable instances across recompositions.
                    val handler = remember(fragment) { FragmentHandler(fragment, 1) }
                    val consumer = remember(fragment) { FragmentConsumer(fragment, 2) }
                    val listener = remember(fragment) { FragmentListener(fragment, 1) }
                    val valueListener = remember(fragment) { FragmentValueListener(fragment, 1) }
                    val action = remember(fragment) { CityPlaylistsAction(fragment) }
                    CityPlaylistsScreen(state, handler, consumer, listener, valueListener, action, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The job belongs to the view lifecycle and is cancelled when the view is destroyed.
        // repeatOnLifecycle follows the fragment's own lifecycle, restarting collection each time
        // it reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            this@CityPlaylistsFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emitted URL is opened once through the external navigator; nothing is
                // replayed while collection is stopped.
                viewModel.eventFlow.collect { url ->
                    externalNavigator.openUrl(url, null)
                }
            }
        }
    }
}
