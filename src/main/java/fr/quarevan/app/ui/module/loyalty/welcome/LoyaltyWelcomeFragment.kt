/*
 * Shows the loyalty welcome screen in Compose and, once its view exists, calls the view model's
 * use case to record that the welcome was seen. The screen only receives a back callback. The
 * marking happens in `onViewCreated`, independently of any user action.
 */
package fr.quarevan.app.ui.module.loyalty.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import base.fragmentViewModel
import compose.ComposeViewSetup
import javax.inject.Provider
import kotlinx.coroutines.launch
import loyaltywelcome.BackAction
import loyaltywelcome.WelcomeScreen
import app.colors.ThemeHost.ThemedContainer

class LoyaltyWelcomeFragment(
    viewModelProvider: Provider<WelcomeViewModel>,
) : BaseFragment<WelcomeViewModel>() {

    // View model scoped to this fragment's store, created through the injected provider on first
    // read.
    override val viewModel: WelcomeViewModel by fragmentViewModel { viewModelProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer {
                    val fragment = this@LoyaltyWelcomeFragment
                    // Remembered per fragment, so recompositions reuse one `BackAction` instead of
                    // building a new one.
                    val onBack = remember(fragment) { BackAction(fragment) }
                    WelcomeScreen(onBack = onBack, modifier = null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `action` is fixed to `Dismiss`, so the `when` always takes that branch. Marking
        // therefore runs each time the view is created, including when the fragment is recreated
        // or its view is rebuilt.
        val action: WelcomeAction = WelcomeAction.Dismiss
        when (action) {
            // Runs in the view model's scope, so the call is not cancelled when the view is
            // destroyed. It is cancelled only when the view model is cleared.
            WelcomeAction.Dismiss -> viewModel.viewModelScope.launch {
                // Invokes the use case with `Unit` as its input.
                viewModel.markLoyaltyWelcome(Unit)
            }
        }
    }

    /**
     * Returns the same lazily created view model each time, and creates it on the first call.
     */
    fun createViewModel(): WelcomeViewModel {
        return viewModel
    }
}
