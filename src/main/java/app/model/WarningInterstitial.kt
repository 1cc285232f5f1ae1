/*
 * Describes a warning tied to a campaign date window. Extending DateWindow gives it isActiveOn,
 * built from the overridden start, end and isEnabled values. displayState.shouldDisplay takes
 * displayPolicy, and a null policy sets no display-count limit.
 */
package app.model

import java.net.URL
import java.time.ZonedDateTime

public data class WarningInterstitial(
    public val id: WarningId,
    override val campaignStartDate: ZonedDateTime,
    override val campaignEndDate: ZonedDateTime,
    val title: String?,
    val text: String?,
    val link: TextualLink?,
    override val isEnabled: Boolean,
    val isDismissible: Boolean,
    val timeoutPolicy: RequestTimeout,
    val displayPolicy: WarningDisplayPolicy?,
    val displayState: WarningDisplayState,
    val image: Image?
) : DateWindow() {

    public data class Image(
        val alternativeText: String?,
        val url: URL
    )
}
