package banner

/** The home banner's events from the home view model. */
object Banner {
    sealed class BannerEvent {
        data object Hide : BannerEvent()

        data class Show(val content: BannerContent) : BannerEvent()
    }
}
