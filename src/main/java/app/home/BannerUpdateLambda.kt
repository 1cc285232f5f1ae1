package app.home

import androidx.lifecycle.G_2
import androidx.lifecycle.LifecycleOwner
import banner.Banner
import banner.BannerSource
import fr.quarevan.app.ui.module.home.HomeFragment
import logging.LogTags

/**
 * Reacts to banner changes. Null slides the banner out and hides it. A new banner replaces a
 * visible one after a slide-out. Otherwise the banner is bound directly.
 */
class BannerUpdateLambda(
    @JvmField val fragment: HomeFragment,
    @JvmField val bannerSource: BannerSource
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val banner = p1 as Banner?
        val fragment = this.fragment
        fragment.logger.debug(LogTags.tagOf(bannerSource), "Banner: " + banner)
        if (banner == null) {
            val action = HideBannerAction()
            val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            // Keeping the job in bannerJob lets the fragment hold on to the running animation.
            fragment.bannerJob = G_2.a(viewLifecycleOwner).b(SlideOutAnimationLambda(fragment, action, null))
        } else if (fragment.getBinding().bannerContainer.translationX == 0.0f) {
            // A banner is already shown: slide it out before showing the new one
            val action = ShowBannerAction(fragment, banner)
            val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            fragment.bannerJob = G_2.a(viewLifecycleOwner).b(SlideOutAnimationLambda(fragment, action, null))
        } else {
            // The container is not at translationX 0, so there is nothing to slide out first.
            fragment.bindBanner(banner)
        }
        return Unit
    }
}
