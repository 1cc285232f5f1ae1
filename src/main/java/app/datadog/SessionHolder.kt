package app.datadog

import app.consent.ConsentProvider
import app.log.Logger
import app.model.DidomiAppsIdentifier
import io.didomi.sdk.Didomi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Observes the consent SDK: [consentFlow] tells whether the user consents to the Datadog vendor,
 * false until the SDK is ready, then updated on each change of the user's choice.
 */
class SessionHolder @JvmOverloads constructor(
    private val logger: Logger,
    scope: CoroutineScope,
    private val didomi: Didomi = Didomi.getInstance(),
) {
    val consentFlow: StateFlow<Boolean> =
        ConsentProvider(didomi).consentChanges()
            .map {
                didomi.userStatus.vendors.consent.enabled.contains(DidomiAppsIdentifier().datadogAppId)
                    .also { logger.debugTagged("SessionHolder", "Is Datadog consented ? $it") }
            }
            .stateIn(scope, SharingStarted.Eagerly, false)
}
