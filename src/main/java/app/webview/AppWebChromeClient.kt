/*
 * Feeds WebView page progress, icon and title into the shared WebViewState. The caller must assign
 * state before the WebView calls back, or the lateinit access throws.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

class AppWebChromeClient : WebChromeClient() {

    lateinit var state: WebViewState

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Late progress callbacks that arrive after onPageFinished must not turn Finished back
        // into Loading. AppWebViewClient.onPageStarted resets the state to Loading, so the next
        // page reports progress again.
        val finished = state.loadState.value is WebViewLoadState.Finished
        if (
            finished
        ) {
            return
        }
        // Progress arrives as 0–100 and is stored as a fraction, so 50 becomes 0.5f.
        state.loadState.value = WebViewLoadState.Loading(newProgress / 100.0f)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.icon.value = icon
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        state.title.value = title
    }
}
