package fr.quarevan.app.ui.module.paymentcard.cardauthentication.webview

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.cardauth.Action
import app.cardauth.FragmentReference
import app.cardauth.ViewState

/**
 * The JavaScript global "WebAppInterface" of the 3-D Secure page: the page posts its outcome as
 * JSON, and it reaches the screen's view model as an [Action].
 */
class WebAppInterface {

    var fragmentReference: FragmentReference? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        val action = when (val response = CardAuthenticationResponse.parse(message)) {
            is CardAuthenticationResponse.Success -> Action.CardAuthenticationCompleted(response)
            is CardAuthenticationResponse.Failure -> Action.CardAuthenticationFailure(response)
        }
        // The page calls from the WebView's own thread; the view model's LiveData is set on the
        // main thread. Only a page of the loaded page's origin is heard.
        mainHandler.post {
            val fragment = fragmentReference?.fragment ?: return@post
            val page = (fragment.viewModel.viewState.value as? ViewState.Content)?.model?.baseUrl
            val origin = origin(fragment.binding.webView.url)
            if (origin != null && origin == origin(page)) fragment.viewModel.onAction(action)
        }
    }

    /** The scheme, host and port of [url]; null without a host. */
    private fun origin(url: String?): String? =
        url?.let(Uri::parse)?.takeIf { it.host != null }?.let { "${it.scheme}://${it.authority}" }
}
