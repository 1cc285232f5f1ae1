package uimodel

/** What the kiosk draws over a title's cover: nothing, a read button, a progress ring or a warning. */
sealed class ItemStatus {
    data object IdleStatus : ItemStatus()

    data object LoadingStatus : ItemStatus()

    data class ProgressStatus(val percent: Int) : ItemStatus()

    data object WarningStatus : ItemStatus()
}
