/*
 * Holds only the app's Resources and defines no behaviour.
 */
package app.datadog

import android.content.res.Resources

class DatadogTokenClientFactory (
    val resources: Resources,
)
