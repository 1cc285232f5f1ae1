/*
 * Reacts to a new banner value for the home fragment. It logs the value, then hides the banner,
 * swaps out a visible banner, or binds the new one directly. Hiding and swapping both run
 * SlideOutAnimationLambda, which calls the given action once the slide-out ends.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import app.di.poi.HomeParams as Banner
import banner.BannerViewModel as BannerSource
import fr.quarevan.app.ui.module.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogTags

class BannerUpdateLambda(
    @JvmField val fragment: HomeFragment,
    @JvmField val bannerSource: BannerSource
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val banner = p1 as Banner?
        val fragment = this.fragment
        fragment.logger.debugTagged(LogTags.tagOf(bannerSource), "Banner: " + banner)
        // Null means no banner: the current one slides out, then HideBannerAction runs.
        if (banner == null) {
            val action = HideBannerAction()
            val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            // The job is kept on the fragment and runs in the view lifecycle scope, so it ends
            // with the view.
            fragment.job = viewLifecycleOwner.lifecycleScope.launch(block = SlideOutAnimationLambda(fragment, action, null) as suspend CoroutineScope.() -> Unit)
        } else if (fragment.binding.homeBanner.translationX == 0.0f) {
            // A banner is already shown: slide it out before showing the new one
            val action = ShowBannerAction(fragment, banner)
            val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            fragment.job = viewLifecycleOwner.lifecycleScope.launch(block = SlideOutAnimationLambda(fragment, action, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // After a slide-out, translationX equals the banner width rather than 0, so the banner
            // is off screen and can be bound at once without animating.
            fragment.bindBanner(banner)
        }
        return Unit
    }
}
