/*
 * Mirrors WebView navigation events into the shared WebViewState and into the navigator's back and
 * forward flags. Both lateinit properties must be set before the WebView calls back. Each page
 * start resets load state, errors, title and icon, and sets the new url. Errors gathered during a
 * load stay until the next start. onPageFinished sets Finished, which AppWebChromeClient then
 * relies on to ignore late progress.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AppWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
    lateinit var navigator: SettingsItem

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // With a null view, both flags fall back to false.
        navigator.canGoBack.value = view?.canGoBack() ?: false
        navigator.canGoForward.value = view?.canGoForward() ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        state.loadState.value = WebViewLoadState.Finished
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.apply {
            loadState.value = WebViewLoadState.Loading(0.0f)
            // Errors are cleared per page, so the list only holds failures of the current load.
            errors.clear()
            title.value = null
            icon.value = null
            // Inside apply, the url parameter shadows the state's url property, so this. is needed
            // to reach the property.
            this.url.value = url
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Null errors are skipped, which lets WebViewError keep a non-null error; the request may
        // still be null.
        error?.let {
            state.errors.add(
                WebViewError(
                    request = request,
                    error = error
                )
            )
        }
    }
}
