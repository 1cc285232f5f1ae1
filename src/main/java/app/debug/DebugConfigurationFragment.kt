/*
 * Hosts the debug configuration screen: a ComposeView renders DebugScreenContent inside the app
 * theme, and navigation events from the view model go to a navigator built for this fragment. The
 * view model comes from a ViewModelLazy assembled in the init block. The first read of viewModel,
 * from composition or from onViewCreated, creates or fetches it.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import app.colors.ThemeHost
import compose.ComposeViewSetup
import app.events.observeNavigationEvents
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import viewmodelstore.ViewModelStoreProvider
import app.navigation.Navigator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode

class DebugConfigurationFragment(
    viewModelProvider: ContentProviderFactory,
    navigatorFactory: Navigator.Factory,
) : BaseFragment<DebugConfigViewModel>() {

    private val viewModelLazy: ViewModelLazy<DebugConfigViewModel>

    init {
        // The factory wraps a DebugCallbackDispatcher built from the injected provider, cast to a
        // function that takes a SavedStateHandle and returns a ViewModel.
        val viewModelFactory = ViewModelLazyFactory(this, DebugCallbackDispatcher(0, viewModelProvider) as (SavedStateHandle) -> ViewModel)
        // The owner is resolved once, on first use, without locking, and the store provider and
        // the creation extras provider share this same lazy.
        val owner = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        viewModelLazy = ViewModelLazy(
            DebugConfigViewModel::class,
            ViewModelStoreProvider(owner, 1),
            viewModelFactory,
            ViewModelCreationExtrasProvider(owner),
        )
    }

    /**
     * Created on first access, which happens in onViewCreated, so the factory receives a fragment
     * whose view exists.
     */
    private val newBookingRouter by lazy { navigatorFactory.invoke(this) }

    override val viewModel: DebugConfigViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    DebugScreenContent(this@DebugConfigurationFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, which ends
        // before the fragment's own.
        observeNavigationEvents(viewModel.navigation, viewLifecycleOwner, newBookingRouter)
    }
}
