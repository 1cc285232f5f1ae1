package app.webview

sealed class WebViewContent {
	
	/**
	 * Fields feed loadDataWithBaseURL in CollectDataCoroutine, with encoding defaulting to utf-8.
	 */
	data class Data(
		val data: String,
		val baseUrl: String? = null,
		val encoding: String = "utf-8",
		val mimeType: String? = null,
		val historyUrl: String? = null
	) : WebViewContent()
	
	object Url: WebViewContent() {
		// The url is always null, so it hashes to a constant.
		override fun hashCode(): Int = 0

		override fun toString(): String = "Url(url=null, additionalHttpHeaders=null)"
	}
}
