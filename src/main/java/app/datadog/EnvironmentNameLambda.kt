/*
 * Returns the supplier's base URL, or null when no value exists.
 */
package app.datadog

class EnvironmentNameLambda(private val outer: DatadogEnvironmentNameFactory) {
    suspend operator fun invoke(): String? {
        return outer.getApiManagerBaseUrl(Unit).value()?.baseUrl
    }
}
