/*
 * Captures every argument WebViewComposable needs, so the composable can later be invoked with
 * none. invoke forwards them unchanged and in the same order: state, modifier, enabled flag,
 * navigator, created and update callbacks, both clients and the view factory. Because the values
 * are fixed at construction, a changed argument needs a new instance. The same client objects are
 * handed on, so their lateinit state and navigator are still expected to be set before the WebView
 * calls back.
 */
package app.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class WebViewContentLambda(
    private val state: WebViewState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val navigator: SettingsItem,
    private val onCreated: (WebView) -> Unit,
    private val onUpdate: (WebView) -> Unit,
    private val client: AppWebViewClient,
    private val chromeClient: AppWebChromeClient,
    private val factory: (Context) -> WebView
) {
    @Composable
    operator fun invoke() {
        WebViewComposable(
            state,
            modifier,
            enabled,
            navigator,
            onCreated,
            onUpdate,
            client,
            chromeClient,
            factory,
        )
    }
}
