package app.datadog

import android.content.res.Resources
import app.session.ResourceSupplier

/**
 * Holds the base-URL supplier that EnvironmentNameLambda reads, plus resources.
 */
class DatadogEnvironmentNameFactory (
    val getApiManagerBaseUrl: ResourceSupplier,
    val resources: Resources,
) {
    /** The environment's base URL, which tells production from staging. */
    suspend fun execute(): String? = EnvironmentNameLambda(this)()
}
