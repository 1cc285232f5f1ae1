/*
 * Starts the in-app review flow from the fragment's activity; any failure, including a detached
 * fragment, is only logged at debug level.
 */
package app.home

import fr.quarevan.app.ui.module.home.HomeFragment

class InAppReviewLauncher(private val fragment: HomeFragment) {

  suspend fun launch() {
    try {
      val activity = fragment.requireActivity()
      fragment.reviewLauncher.launchReviewFlow(activity)
    } catch (e: Throwable) {
      fragment.logger.debug("An error occured during inapp review launch.")
    }
  }
}
