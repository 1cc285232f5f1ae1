/*
 * Pairs a failed resource request, which may be null, with its error.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
