/*
 * Asks the navigator to load into the current WebView once, skipping when none exists.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal suspend fun WebViewLoadCoroutine(
    navigator: SettingsItem,
    webView: MutableState<WebView?>,
) {
    webView.value?.let { navigator.load(it) }
}
