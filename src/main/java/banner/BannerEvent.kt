package banner

/** What home asks of its banner view model. */
sealed class BannerEvent {
    /** The screen is shown again: the banner is to be bound again. */
    data object Requested : BannerEvent()
}
