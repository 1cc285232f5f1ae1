/*
 * DisposableEffectResult that passes the WebView to a dispose callback when the effect leaves
 * composition.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class WebViewDisposable(
    private val webView: WebView,
    private val onDispose: MutableState<(WebView) -> Unit>
) : DisposableEffectResult {

    override fun dispose() {
        // The callback is read from the MutableState at dispose time, so the latest one set wins.
        onDispose.value(webView)
    }
}
