/*
 * Mirrors a boolean consent flow into the Datadog SDK's tracking consent while the observed
 * lifecycle is started. ON_START cancels any earlier collection and launches a new one in the
 * process lifecycle scope. Each emitted true maps to GRANTED and false to NOT_GRANTED. If the SDK
 * is not yet initialized, the value is only logged. ON_STOP cancels the collection.
 */
package app.datadog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.datadog.android.Datadog as DatadogSdk
import com.datadog.android.privacy.TrackingConsent as ConsentState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ConsentObserver(
    private val didomiObserver: SessionHolder,
    private val logger: Logger,
) : LifecycleEventObserver {

    /**
     * Null before the first start; holds the running collection so a later ON_START or ON_STOP can
     * cancel it.
     */
    private var consentJob: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Cancelling first leaves at most one live collector if ON_START arrives twice
                // without an ON_STOP between.
                consentJob?.cancel()
                // Launched in the library's lifecycle-bound scope of the process owner.
                consentJob = ProcessLifecycleOwner.get().lifecycleScope.launch {
                    // collectLatest drops the handling of an older value once a newer one arrives,
                    // so the newest consent wins.
                    didomiObserver.consentFlow.collectLatest { isUserConsented ->
                        if (DatadogSdk.initialized.get()) {
                            val tracingConsent = when {
                                isUserConsented -> ConsentState.GRANTED
                                else -> ConsentState.NOT_GRANTED
                            }
                            logger.log("Datadog tracking consent set to : $tracingConsent")
                            DatadogSdk.setTrackingConsent(tracingConsent)
                        } else {
                            logger.log("Datadog seems not initialized during a consent update.")
                        }
                    }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                consentJob?.cancel()
            }

            else -> Unit
        }
    }
}
