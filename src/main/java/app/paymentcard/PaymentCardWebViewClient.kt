/*
 * Turns two URL patterns from the payment web view into view-model actions. A page that starts
 * with the card-status marker in its URL sends CardAdded, and a request for the exact back-app URL
 * sends Finish.
 */
package app.paymentcard

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentCardWebViewClient(
    private val fragment: PaymentCardFragment,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (url.contains("examplepay/card_status")) {
            fragment.viewModel.handleAction(PaymentCardAction.CardAdded)
        }

        super.onPageStarted(view, url, favicon)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives null and falls to the default; returning true on the match stops
        // the WebView from loading that URL.
        return when (request?.url?.toString()) {
            "url:/back-app" -> {
                fragment.viewModel.handleAction(PaymentCardAction.Finish)
                true
            }

            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
