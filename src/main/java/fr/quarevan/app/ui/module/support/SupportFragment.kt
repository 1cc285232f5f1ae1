/*
 * Hosts the support screen as a Compose view inside a fragment. The view model is built through an
 * injected provider and kept in this fragment's store. The UI observes its state LiveData,
 * starting from Idle, and passes taps to SupportActionHandler. Navigation events from the view
 * model's two shared flows are collected while the view exists and handed to the external
 * navigator.
 */
package fr.quarevan.app.ui.module.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import compose.ComposeViewSetup
import base.BaseFragment
import app.colors.ThemeHost.ThemedContainer
import app.fragment.ktx.ViewModelLazyFactory
import kotlinx.coroutines.launch
import navigator.ExternalNavigator
import supportui.ExternalNavigatorProvider
import supportui.SupportActionHandler
import supportui.SupportScreen
import supportui.SupportViewModelFactory

class SupportFragment(
    externalNavigatorFactory: ExternalNavigator.ExternalNavigatorComponent,
    viewModelProvider: javax.inject.Provider<SupportViewModel>
) : BaseFragment<SupportViewModel>() {

    /**
     * Created on first access, which is the first event collected in onViewCreated.
     */
    private val externalNavigator by lazy(
        ExternalNavigatorProvider(
            externalNavigatorFactory,
            this
        )
    )

    /**
     * The owner is this fragment, so repeated lookups share one instance from its ViewModelStore,
     * and creation goes through the injected provider via the factory.
     */
    override val viewModel: SupportViewModel by run {
        val factoryProducer = ViewModelLazyFactory(
            this,
            SupportViewModelFactory(viewModelProvider)
        )
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            SupportViewModel::class,
            { owner.value.viewModelStore },
            factoryProducer,
            { owner.value.defaultViewModelCreationExtras }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        ComposeViewSetup.setup(composeView)
        composeView.setContent {
            ThemedContainer {
                // Idle is the value until the LiveData emits, so the loading indicator shows
                // first.
                val state by viewModel.state.observeAsState(SupportContentState.Idle)
                // Kept across recompositions and rebuilt only if the fragment or the compose view
                // changes.
                val onAction = remember(this@SupportFragment, composeView) {
                    SupportActionHandler(this@SupportFragment, composeView)
                }
                val activity = requireActivity()
                // Remembered so the back callback keeps the same identity between recompositions.
                val onBackPressed = remember(activity) { activity::onBackPressed }
                SupportScreen(
                    state,
                    null,
                    onAction,
                    onBackPressed
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collect suspends for as long as the scope lives, so the two flows need separate
        // coroutines. Both stop when the view's lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.action.collect { externalNavigator.navigate(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.result.collect { externalNavigator.navigate(it) }
        }
    }
}
