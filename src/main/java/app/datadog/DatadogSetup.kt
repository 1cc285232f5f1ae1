/*
 * Immutable holder bundling the context, Datadog logger, environment and token factories, consent
 * observer and app logger.
 */
package app.datadog

import android.content.Context
import app.log.Logger

class DatadogSetup (
    val applicationContext: Context,
    val datadogLogger: DatadogLogger,
    val environmentNameFactory: DatadogEnvironmentNameFactory,
    val tokenClientFactory: DatadogTokenClientFactory,
    val consentObserver: ConsentObserver,
    val logger: Logger
)
