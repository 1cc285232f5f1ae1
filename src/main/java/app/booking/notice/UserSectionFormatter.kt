/*
 * Contract for rendering a notice's user-details text from its type and user.
 */
package app.booking.notice

import app.booking.notice.NoticeFormatter.NoticeType
import app.model.User

interface UserSectionFormatter {
    fun formatUserSection(type: NoticeType, user: User): String
}
