/*
 * Shows a Compose screen inside a fragment, wrapped in AppTheme, and its surface sends clicks to
 * the activity's back dispatcher. The view model is built lazily: the injected factory creates it
 * the first time viewModel is read. Later reads get the same instance back from the fragment's
 * ViewModelStore.
 */
package app.stopwatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import compose.ComposeViewSetup
import base.BaseFragment
import theme.AppTheme
import base.BaseViewModel
import kotlin.LazyThreadSafetyMode

class ComposeFragment(viewModelProvider: ViewModelFactory) : BaseFragment<ActionViewModel>() {

    val viewModelLazy: ViewModelLazy<ActionViewModel>

    init {
        // The argument is ignored: the creation extras passed below only fit the lambda's type,
        // and each creation calls viewModelProvider.get().
        val create = { _: Any -> viewModelProvider.get() }
        // The fragment itself owns the view model store.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        // The store and extras are read only on the first access to value, so viewModel must not
        // be read before the fragment is attached, since viewModelStore throws until then.
        viewModelLazy = ViewModelLazy(
            ActionViewModel::class,
            { owner.value.viewModelStore },
            { viewModelFactory { initializer { create(this) as ActionViewModel } } },
            { owner.value.defaultViewModelCreationExtras },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        ComposeViewSetup.setup(this)
        setContent {
            AppTheme {
                // The click goes through the dispatcher, so any callbacks registered there run
                // before the default back handling.
                ActionSurface(androidx.compose.ui.Modifier,
                    onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }

    override val viewModel: ActionViewModel get() = viewModelLazy.value
}
