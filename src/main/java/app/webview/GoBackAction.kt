/*
 * Callable that navigates the current WebView back, doing nothing while none is held.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class GoBackAction(private val webView: MutableState<WebView?>) : () -> Unit {
    override fun invoke() {
        webView.value?.goBack()
    }
}
