/*
 * Holds a monitor and a tracker but declares no members of its own.
 */
package app.deeplink

import app.analytics3.Tracker
import monitoring.Monitor

class DeepLinkTelemetry(private val monitor: Monitor, private val tracker: Tracker)
