/*
 * WebView update callback that does nothing, usable as a default.
 */
package app.webview

import android.webkit.WebView

internal object NoOpWebViewUpdateCallback : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        // no-op
    }
}
