/*
 * Shows a non-cancelable dialog that renders an HTML page from the view model in a WebView and
 * reports the outcome to the caller. show() stores the args and the injector fills the factory and
 * the web interface. The view model then reads the args back through DelegatingFunction1.
 * onViewCreated wires the WebView, exposes the interface to page scripts and observes view state
 * and result. A result dismisses the dialog and posts the result under a fragment-result key.
 */
package app.cardauth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import base.LoadingWebChromeClient
import base.ViewBindingFragment
import fr.quarevan.app.R
import fr.quarevan.app.databinding.DialogPaymentCardAuthenticationBinding
import fr.quarevan.app.ui.module.paymentcard.cardauthentication.webview.WebAppInterface
import injection.FragmentInjector
import app.statelayout.bindErrorState
import viewbinding.viewBinding

class PaymentCardAuthenticationFragment : ViewBindingFragment<CardAuthenticationViewModel>(R.layout.dialog_payment_card_authentication) {

    lateinit var viewModelFactory: CardAuthenticationViewModel.ViewModelFactory

    // The view model is created from the injected factory with the arguments passed to show()
    override val viewModel: CardAuthenticationViewModel by run {
        // Id 0 makes the delegate read "ARGS" and call viewModelFactory.create, so the factory
        // must be injected before viewModel is first read.
        val createViewModel = DelegatingFunction1(this, 0)
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            CardAuthenticationViewModel::class,
            { owner.value.viewModelStore },
            {
                // Passing arguments as default state seeds the SavedStateHandle, though the id-0
                // delegate ignores that handle.
                object : AbstractSavedStateViewModelFactory(this@PaymentCardAuthenticationFragment, arguments) {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                        createViewModel(handle) as T
                }
            },
            { owner.value.defaultViewModelCreationExtras }
        )
    }

    lateinit var webAppInterface: WebAppInterface

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory and webAppInterface are
        // filled before the view is created.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Let the dialog take 95% of the screen in both directions
        dialog?.window?.let { window ->
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // For example, a 1080x2400 display gives a 1026x2280 window, because toInt drops the
            // fraction.
            window.setLayout((metrics.widthPixels * 0.95F).toInt(), (metrics.heightPixels * 0.95F).toInt())
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    val binding: DialogPaymentCardAuthenticationBinding by viewBinding(DialogPaymentCardAuthenticationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))

        binding.webView.webChromeClient = LoadingWebChromeClient(binding.webViewProgress)
        binding.webView.webViewClient = WebViewClient()
        WebView.setWebContentsDebuggingEnabled(false)
        // JavaScript must be on for the page to run and to reach the interface registered next
        // under the name WebAppInterface.
        binding.webView.settings.javaScriptEnabled = true
        @SuppressLint("JavascriptInterface")
        binding.webView.addJavascriptInterface(webAppInterface, "WebAppInterface")
        // Gives the interface a handle on this fragment.
        webAppInterface.fragmentReference = FragmentReference(this)

        viewModel.apply {
            viewState.observe(viewLifecycleOwner, ::showState)
            result.observe(viewLifecycleOwner, ::goBackWithResult)
        }
    }

    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.Content -> {
                // Content and loading are chosen by raw view ids in the stateful layout, while
                // errors bind a message with a retry that sends Action.Retry.
                binding.stateful.showState(2131362882)

                // The model splits into the base URL that resolves relative links and the HTML
                // text itself.
                val (baseUrl, htmlPage) = state.model
                binding.webView.loadDataWithBaseURL(
                    baseUrl,
                    htmlPage,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            ViewState.Loading -> {
                binding.stateful.showState(2131362886)
            }
            is ViewState.Error -> {
                binding.stateful.bindErrorState(state.error.message) { viewModel.onAction(Action.Retry) }
            }
        }
    }

    private fun goBackWithResult(result: ScreenResult) {
        // Allowing state loss keeps the dismiss from throwing when the result arrives after state
        // is saved. The bundle then goes to whichever listener is registered on the request key.
        dismissAllowingStateLoss()
        setFragmentResult("PAYMENT_CARD_AUTHENTICATION_REQUEST_KEY", bundleOf("PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY" to result))
    }

    companion object {
        @JvmStatic
        fun show(args: CardAuthenticationArgs, fragmentManager: FragmentManager) {
            PaymentCardAuthenticationFragment().apply {
                arguments = bundleOf("ARGS" to args)
                // Back presses and outside taps do not close the dialog.
                isCancelable = false
                show(fragmentManager, "card_authentication")
            }
        }
    }
}
