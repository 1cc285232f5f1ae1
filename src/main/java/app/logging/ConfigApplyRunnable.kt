/*
 * Runnable that applies a stored configuration to the analytics logger when run, but only if that
 * logger is a LogSink.
 */
package app.logging

import app.analytics.Analytics
import config.Configuration
import telemetry.LogSink

internal class ConfigApplyRunnable(private val configuration: Configuration) : Runnable {
    override fun run() {
        // The when has only a LogSink branch, so any other logger, including null, leaves the
        // configuration unapplied.
        when (val logger = Analytics.logger) {
            is LogSink -> logger.applyConfiguration(configuration)
        }
    }
}
