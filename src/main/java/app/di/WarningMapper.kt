/*
 * Maps a WarningFollow from a kiosk details response into a WarningRoomEntity. The mapping lives
 * in the companion object, so it is called without an instance and without the injected
 * CrashReporter. The link and the action target are converted into the entity's own nested types,
 * the other fields are copied, and startDate is stored as beginDate.
 */
package app.di

import app.crash.CrashReporter
import app.resources.KioskDetailsResponse.WarningFollow
import app.room.WarningRoomEntity
import javax.inject.Inject

class WarningMapper @Inject constructor(
    private val crashReporter: CrashReporter
) {

    companion object {

        fun toWarningEntity(warningFollow: WarningFollow): WarningRoomEntity {
            val warningType = warningFollow.type
            val warningLink = warningFollow.link?.let { link ->
                WarningRoomEntity.Link(link.label, link.url)
            }
            // Each target kind gets a numeric type code: ActionTarget 0, UrlTarget 1, CodeTarget
            // 2. Each fills only its own field (error, url or code) and leaves the others null.
            val warningAction = when (val target = warningFollow.action) {
                is WarningFollow.Target.UrlTarget -> WarningRoomEntity.Action(
                    type = 1,
                    message = target.message,
                    error = null,
                    url = target.url,
                    code = null
                )

                is WarningFollow.Target.ActionTarget -> WarningRoomEntity.Action(
                    type = 0,
                    message = target.message,
                    error = target.error,
                    url = null,
                    code = null
                )

                is WarningFollow.Target.CodeTarget -> WarningRoomEntity.Action(
                    type = 2,
                    message = target.message,
                    error = null,
                    url = null,
                    code = target.code
                )

                null -> null
            }

            return WarningRoomEntity(
                type = warningType,
                title = warningFollow.title,
                subtitle = warningFollow.subtitle,
                message = warningFollow.message,
                beginDate = warningFollow.startDate,
                endDate = warningFollow.endDate,
                link = warningLink,
                action = warningAction
            )
        }
    }
}
