/*
 * Holds the display values for one interstitial, built positionally by InterstitialStateHandler. A
 * null field means that element is absent, and a null duration means no timeout.
 */
package app.rennenia

import app.model.WarningId as InterstitialId
import java.net.URL
import java.time.Duration

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // ErrorReportAction reads the id from Java
data class InterstitialUiModel(
    val id: InterstitialId,
    val title: String?,
    val imageUrl: URL?,
    val imageAlternativeText: String?,
    val body: String?,
    val actionTitle: String?,
    val actionUrl: String?,
    val showSkip: Boolean,
    val duration: Duration?
)
