/*
 * Receives AppsFlyer deep link results and passes a found link's deep_link_value string to the
 * manager, which builds and publishes the link.
 */
package app.deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class AppsFlyerDeepLinkListener(private val manager: AppsFlyerDeepLinkManager) : DeepLinkListener {
	override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
		when (deepLinkResult.status) {
			// A null status and ERROR are only logged at debug level.
			null -> {
				manager.logger.debug("An error occured during Appsflyer deeplink status handle.")
			}
			DeepLinkResult.Status.FOUND -> {
				manager.onDeepLinkFound(deepLinkResult.deepLink.getStringValue("deep_link_value"))
			}
			// No deep link was found, so nothing is logged or published.
			DeepLinkResult.Status.NOT_FOUND -> Unit
			DeepLinkResult.Status.ERROR -> {
				manager.logger.debug(
						"An error occured during Appsflyer deeplink handle. " + deepLinkResult.error
				)
			}
		}.also { }
	}
}
