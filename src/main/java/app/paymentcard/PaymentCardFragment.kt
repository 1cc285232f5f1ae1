/*
 * Shows view-model-supplied HTML in a WebView. The view model is built from launch arguments that
 * are read lazily, so the first viewModel access parses them. Each UI state updates the toolbar's
 * menu actions and switches the stateful layout between loading, error and content. The web view
 * client and toolbar listeners send actions back to the view model. Its one-shot results go to the
 * parent fragment, which must implement PaymentCardResultHandler.
 */
package app.paymentcard

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics3.Tracker
import base.BaseFragment
import base.LoadingWebChromeClient
import viewbinding.viewBinding
import livedata.observeEvent
import app.statelayout.bindErrorState
import app.toolbar.setMenuItemVisible
import app.transition.FadeTransition
import views.hide
import base.fragmentViewModel
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentPaymentCardBinding
import fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs

class PaymentCardFragment(
    viewModelFactory: PaymentCardViewModel.Factory,
    private val tracker: Tracker
) : BaseFragment<PaymentCardViewModel>() {

    /**
     * Read on first use under the NAV_ARGS key; requireArguments fails without a bundle, and
     * requireNotNull throws with the given message when the parcelable is absent.
     */
    private val navArgs: PaymentCardNavArgs by lazy {
        val bundle = requireArguments()
        requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("NAV_ARGS", PaymentCardNavArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<PaymentCardNavArgs>("NAV_ARGS")
            }
        ) { "ChoosePaymentCardFragment cannot be launch without args" }
    }

    /**
     * Built through the factory, so the first access here also forces navArgs.
     */
    override val viewModel: PaymentCardViewModel by fragmentViewModel {
        viewModelFactory.create(navArgs)
    }

    private val binding by viewBinding(FragmentPaymentCardBinding::bind)

    /**
     * Cast on first use; fails if there is no parent fragment or it does not implement
     * PaymentCardResultHandler.
     */
    internal val resultHandler by lazy { parentFragment as PaymentCardResultHandler }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        reenterTransition = FadeTransition(distant = false)
        exitTransition = FadeTransition(distant = true)
        enterTransition = FadeTransition(distant = true)
        returnTransition = FadeTransition(distant = false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_card, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the user returns, but
        // only for the subscription launch context.
        if (navArgs.paymentCardLaunchContext == PaymentCardLaunchContext.SUBSCRIPTION) {
            tracker.track(Tracker.TrackerScreen.REGISTRATION_CARD_INFO, requireActivity(), this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts hidden with both menu actions hidden until a UI state picks one; when skipping is
        // allowed there is no navigation icon, otherwise a close icon gets the click listener.
        binding.paymentCardToolbar.apply {
            hide()
            setMenuItemVisible(R.id.pay_webview_done_action, isVisible = false)
            setMenuItemVisible(R.id.pay_webview_continue_action, isVisible = false)
            if (navArgs.canSkip) {
                navigationIcon = null
            } else {
                setNavigationIcon(R.drawable.ic_navigation_close)
                setNavigationOnClickListener(PaymentCardClickListener(this@PaymentCardFragment))
            }
        }

        binding.paymentCardWebView.apply {
            webChromeClient = LoadingWebChromeClient(binding.paymentCardWebViewProgress)
            webViewClient = PaymentCardWebViewClient(this@PaymentCardFragment)
        }
        // Turns off debugging for every WebView in the process, then enables JavaScript for this
        // page.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.paymentCardWebView.settings.javaScriptEnabled = true

        viewModel.uiState.observe(viewLifecycleOwner) { uiState: PaymentCardUiState ->
            with(binding.paymentCardToolbar) {
                title = uiState.title
                // DRIVER and CUSTOMER each install their own menu listener, while NONE only hides
                // both actions and keeps any earlier listener.
                when (uiState.toolbarType) {
                    ToolbarType.DRIVER -> {
                        setOnMenuItemClickListener(PaymentCardMenuItemAltListener(this@PaymentCardFragment))
                        setMenuItemVisible(R.id.pay_webview_done_action, isVisible = true)
                        setMenuItemVisible(R.id.pay_webview_continue_action, isVisible = false)
                    }

                    ToolbarType.CUSTOMER -> {
                        setMenuItemVisible(R.id.pay_webview_done_action, isVisible = false)
                        setOnMenuItemClickListener(PaymentCardMenuItemListener(this@PaymentCardFragment))
                        setMenuItemVisible(R.id.pay_webview_continue_action, isVisible = true)
                    }

                    ToolbarType.NONE -> {
                        setMenuItemVisible(R.id.pay_webview_done_action, isVisible = false)
                        setMenuItemVisible(R.id.pay_webview_continue_action, isVisible = false)
                    }
                }.let { }

            }

            when (uiState) {
                is PaymentCardUiState.Idle -> binding.paymentCardStateful.showState(R.id.state_loading)

                is PaymentCardUiState.Error -> binding.paymentCardStateful.bindErrorState(uiState.error.message) {
                    // The error view's retry sends Retry back to the view model.
                    viewModel.handleAction(PaymentCardAction.Retry)
                }

                is PaymentCardUiState.Loading -> binding.paymentCardStateful.showState(R.id.state_loading)

                is PaymentCardUiState.WebPage -> binding.paymentCardStateful.apply {
                    showState(R.id.state_content)
                    // Relative links in the HTML resolve against baseUrl; every WebPage emission
                    // reloads the content.
                    binding.paymentCardWebView.loadDataWithBaseURL(
                        uiState.baseUrl,
                        uiState.html,
                        "text/html",
                        "UTF8",
                        null
                    )
                }
            }
        }

        // Observe result
        viewModel.result.observeEvent(viewLifecycleOwner) { result: PaymentCardResult ->
            when (result) {
                PaymentCardResult.Cancel -> {
                    resultHandler.onCancel()
                }

                PaymentCardResult.Skip -> {
                    resultHandler.onSkip()
                }

                is PaymentCardResult.Finish -> {
                    resultHandler.onFinish(result.wasScanned)
                }
            }
        }
    }

    companion object Companion {
        /**
         * The same key that navArgs reads from the bundle.
         */
        val NAV_ARGS: String =
            "NAV_ARGS"
    }
}
