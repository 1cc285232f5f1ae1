package app.room

import java.time.ZonedDateTime

/**
 * A warning of a followed ride as app.di.WarningMapper stores it: its kind, texts and period, an
 * optional link and an optional action, whose [Action.type] tells which target it holds (0 an
 * action, 1 a URL, 2 a code).
 */
data class WarningRoomEntity(
    val type: String,
    val title: String,
    val subtitle: String?,
    val message: String,
    val beginDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val link: Link?,
    val action: Action?,
) {
    data class Link(val label: String, val url: String)

    data class Action(
        val type: Int,
        val message: String,
        val error: String?,
        val url: String?,
        val code: Int?,
    )
}
