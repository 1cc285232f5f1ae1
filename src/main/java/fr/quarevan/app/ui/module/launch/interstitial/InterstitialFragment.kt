package fr.quarevan.app.ui.module.launch.interstitial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di.providers4.ProviderResult
import app.log.Logger
import app.rennenia.Banner
import app.rennenia.InterstitialCloseAction
import app.rennenia.InterstitialDismissAction
import app.rennenia.InterstitialStateHandler
import app.rennenia.InterstitialUiModel
import app.rennenia.InterstitialUrlAction
import base.BaseFragment
import base.fragmentViewModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The launch interstitial: a warning page from the resources, shown between the splash and the
 * next screen (whose action and arguments it reads from its arguments). The user closes it, skips
 * it for good or opens its link; a warning with a timeout closes on its own. With no warning to
 * show it goes on to the next screen at once.
 */
class InterstitialFragment(
    viewModelProvider: Provider<InterstitialViewModel>,
    private val logger: Logger,
) : BaseFragment<InterstitialViewModel>() {

    override val viewModel: InterstitialViewModel by fragmentViewModel { viewModelProvider.get() }

    /** The warning shown; null until it has loaded. */
    val uiModel = mutableStateOf<InterstitialUiModel?>(null)

    /** Whether the screen has already left for the next one. */
    private var closed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    uiModel.value?.let { model ->
                        Banner(
                            uiModel = model,
                            onClose = { InterstitialCloseAction(this@InterstitialFragment).invoke() },
                            onAction = { InterstitialUrlAction(this@InterstitialFragment).invoke(it.actionUrl) },
                            onSkipForever = { viewModel.dispatch(InterstitialActions.SkipForever(it.id)) },
                            onTimerEnd = { InterstitialDismissAction(this@InterstitialFragment).invoke() },
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateHandler = InterstitialStateHandler(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.filterNotNull().collect(stateHandler::invoke)
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            when (val effect = event.consume()) {
                is InterstitialViewModel.Effect.OpenLink -> {
                    openLink(effect.url)
                    closeInterstitial()
                }
                InterstitialViewModel.Effect.Close -> closeInterstitial()
                null -> Unit
            }
        }
    }

    /** Counts the display of the warning just shown. */
    fun interstitialLaunchBlock(result: ProviderResult.Loaded): suspend CoroutineScope.() -> Unit = {
        viewModel.onDisplayed(result.value)
    }

    /** Leaves for the next screen that the splash chose, once. */
    fun closeInterstitial() {
        if (closed) return
        closed = true
        val arguments = requireArguments()
        NavHostFragment.findNavController(this)
            .navigate(arguments.getInt(ARG_NEXT_ACTION_ID), arguments.getBundle(ARG_NEXT_ARGUMENTS))
    }

    /** Opens [url] in the browser; without one the link is only logged. */
    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            logger.warn(TAG, "No browser for $url", e)
        }
    }

    companion object {
        private const val TAG = "InterstitialFragment"

        /** The action to the screen after the interstitial. */
        const val ARG_NEXT_ACTION_ID = "next_action_id"

        /** The arguments of that screen. */
        const val ARG_NEXT_ARGUMENTS = "next_arguments"
    }
}
