/*
 * Pushes WebViewState content into the WebView each time it changes, for as long as the calling
 * coroutine runs. It returns at once if no view exists when it starts. snapshotFlow emits only
 * values that differ from the previous one, so setting an equal Data instance does not reload.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState

internal suspend fun CollectDataCoroutine(
    webView: MutableState<WebView?>,
    state: WebViewState
) {
    webView.value ?: return

    snapshotFlow { state.content.value }
        .collect { content ->
            val view = webView.value
            if (content is WebViewContent.Url) {
                view?.loadUrl(null, null)
            } else if (content is WebViewContent.Data) {
                // Data content is loaded with its fields; encoding defaults to "utf-8" and the
                // other fields may be null.
                view?.loadDataWithBaseURL(
                    content.baseUrl,
                    content.data,
                    content.mimeType,
                    content.encoding,
                    content.historyUrl
                )
            }
        }
}
