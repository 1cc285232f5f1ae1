package app.warning

import app.model.WarningFollowId

/**
 * What the warning-follow sheet of a tracked ride shows: its [title] and [message], the "close"
 * button that dismisses the warning [followId] for good, and a second action when
 * [secondaryActionLabel] is given.
 */
data class WarningSheetContent(
    val followId: WarningFollowId,
    val title: String,
    val message: String,
    val secondaryActionLabel: String?,
)
