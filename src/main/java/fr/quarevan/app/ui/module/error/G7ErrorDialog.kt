package fr.quarevan.app.ui.module.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.colors.ThemeHost
import base.BaseViewModel
import errorui.ErrorActionHandler
import errorui.ErrorArgsProvider
import errorui.ErrorPhoneCallAction
import errorui.ErrorScreen
import errorui.ErrorViewModelProvider
import livedata.observeEvent
import monitoring.Monitor

/**
 * The blocking error of the launch, full screen and not cancellable: retry, or (once the user
 * retried, not for the GP brand) call the company. A retry closes it and leaves [REQUEST_KEY] for
 * the screen that opened it.
 */
class G7ErrorDialog(
    val viewModelFactory: G7ErrorViewModel.Factory,
    val monitor: Monitor,
) : DialogFragment() {

    val args: G7ErrorArgs by lazy(ErrorArgsProvider(this))

    val viewModel: Lazy<G7ErrorViewModel> = viewModels {
        viewModelFactory { initializer { ErrorViewModelProvider(this@G7ErrorDialog)(createSavedStateHandle()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemeHost.ThemedContainer {
                    val state by remember { viewModel.value.state.asFlow() }.collectAsState(null)
                    state?.let {
                        ErrorScreen(
                            uiModel = it,
                            onRetry = ErrorActionHandler(this@G7ErrorDialog),
                            onCallG7 = ErrorPhoneCallAction(it, this@G7ErrorDialog),
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.navigationCommands.observeEvent(viewLifecycleOwner) { command ->
            if (command is BaseViewModel.NavigationCommand.Back) {
                setFragmentResult(REQUEST_KEY, bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "G7ErrorDialog"
        const val REQUEST_KEY = "g7_error_retry"

        fun arguments(args: G7ErrorArgs) = bundleOf("args" to args)
    }
}
