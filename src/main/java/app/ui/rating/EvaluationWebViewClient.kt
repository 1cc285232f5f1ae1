/*
 * Watches the pages a WebView finishes loading and sets a flow to true once a URL containing
 * "evaluation?success" loads. Nothing here sets it back to false.
 */
package app.ui.rating

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EvaluationWebViewClient : WebViewClient() {

    private val evaluationSuccessState = MutableStateFlow(false)
    /**
     * Read-only view that collectors observe.
     */
    val evaluationSuccessFlow: StateFlow<Boolean> = evaluationSuccessState.asStateFlow()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url?.contains("evaluation?success") == true) {
            evaluationSuccessState.value = true
        }
    }
}
