/*
 * Keeps the latest deep link built from AppsFlyer values in a state flow that starts as null.
 */
package app.deeplink

import android.content.Context
import app.log.Logger
import com.appsflyer.AppsFlyerLib
import fr.quarevan.app.ui.base.deeplink.DeepLink
import kotlinx.coroutines.flow.MutableStateFlow

class AppsFlyerDeepLinkManager(
	private val appflyerLib: AppsFlyerLib,
	private val applicationContext: Context,
	private val deeplinkFactory: DeepLinkFactory,
	val logger: Logger
) {
	private val deepLinkState = MutableStateFlow<DeepLink?>(null)
	/**
	 * The view is typed as the same mutable flow, so code holding it can also write the link.
	 */
	val deepLinkStateView: MutableStateFlow<DeepLink?> = deepLinkState

	private var started: Boolean = false

	// The start-up reads the library, the context and the started flag under these names.
	val appsFlyerLib: AppsFlyerLib get() = appflyerLib
	val context: Context get() = applicationContext
	/**
	 * Reads and writes the private started flag, which starts false.
	 */
	var isInitialized: Boolean
		get() = started
		set(value) { started = value }

	/**
	 * A null value is only logged. If the factory throws IllegalArgumentException, the error is
	 * logged as fatal and the flow keeps its previous link.
	 */
	fun onDeepLinkFound(rawDeeplinkValue: String?) {
		if (rawDeeplinkValue == null) {
			logger.debug("Null deeplink value on found deeplink. Should not happen.")
		} else {
			try {
				deepLinkState.value = deeplinkFactory.create(value = rawDeeplinkValue)
			} catch (exception: IllegalArgumentException) {
				logger.fatal(exception)
			}
		}
	}

}
