package app.home

/** What follows the slide-out of a banner that went away: nothing, the banner stays out of sight. */
class HideBannerAction : () -> Unit {
    override fun invoke() = Unit
}
