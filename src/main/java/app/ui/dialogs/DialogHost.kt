/*
 * Hosts the coffee interstitial as a full-screen dialog fragment with a fade window animation. The
 * injected CoffeeInterstitialViewModel drives it: uiState is drawn through Compose, and both each
 * event and the close button dismiss the dialog. Injection has to come before view creation
 * because viewModel is lateinit.
 */
package app.ui.dialogs

import fr.quarevan.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import base.ViewBindingFragment
import app.colors.ThemeHost.ThemedContainer
import compose.ComposeViewSetup
import injection.FragmentInjector as Injector
import livedata.observeEvent
import base.BaseViewModel
import javax.inject.Inject

class DialogHost : ViewBindingFragment<CoffeeInterstitialViewModel>() {

    @Inject
    override lateinit var viewModel: CoffeeInterstitialViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and the chain then does
        // nothing.
        dialog?.window?.attributes?.run { windowAnimations = R.style.FadeDialogAnimation }
    }

    override fun onAttach(context: Context) {
        // viewModel is lateinit and is read in onCreateView and onViewCreated, so it must be
        // filled here, before those run.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CoffeeDialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val outputView = ComposeView(requireContext())
        ComposeViewSetup.setup(outputView)
        outputView.setContent {
            // observeAsState starts at null, so nothing is drawn until the first uiState value
            // arrives.
            val uiModel by viewModel.uiState.observeAsState()
            ThemedContainer {
                uiModel?.let { state ->
                    CoffeeInterstitialContent(
                        uiModel = state,
                        onClose = { dismiss() },
                    )
                }
            }
        }
        return outputView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so no events are delivered after the view is destroyed.
        // Kind 0 dismisses this dialog (DialogActionListener's kind 0: that class waits for the debug
        // screen its other kind calls).
        viewModel.events.observeEvent(viewLifecycleOwner) { dismiss() }
    }

    /**
     * Returns the injected view model typed as BaseViewModel with wildcard type parameters.
     */
    fun provideViewModel(): BaseViewModel<*, *> = viewModel
}
