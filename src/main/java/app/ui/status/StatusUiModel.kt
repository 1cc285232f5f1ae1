package app.ui.status

import androidx.annotation.DrawableRes
import app.model.Booking

/** What StatusTagRow shows: the tag, the label and the details of a booking's status. */
data class StatusUiModel(
    val type: Type,
    val isHighlighted: Boolean,
    val showHandle: Boolean,
    val tag: Tag,
    val label: String,
    val details: String,
) {
    enum class Type { PRIMARY, SECONDARY }

    /** The start slot of the row. */
    sealed interface Tag {
        /** The booking's tag; tapping it hands the booking on. */
        data class Clickable(val value: Booking) : Tag

        data class Icon(@DrawableRes val icon: Int) : Tag

        data class Text(val text: String) : Tag

        data object Spacer : Tag
    }
}
