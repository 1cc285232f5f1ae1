/*
 * Page load phases: Idle, Loading with a 0–1 fraction, and Finished.
 */
package app.webview

sealed class WebViewLoadState {
	object Idle : WebViewLoadState()

	data class Loading(val progress: Float) : WebViewLoadState()

	object Finished : WebViewLoadState()
}
