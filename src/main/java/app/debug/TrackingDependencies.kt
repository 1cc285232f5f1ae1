package app.debug

import android.content.res.Resources
import brand.AppBrand
import app.tracking.OrderTrackingStubsHolder

/**
 * Groups references for tracking code; nothing is created here.
 */
class TrackingDependencies(
    val resources: Resources,
    val appBrand: AppBrand,
    val defaultTwsBaseUrl: String,
    val orderTrackingStubsHolder: OrderTrackingStubsHolder,
) {
    /** The brand of this build: the green skin switch shows for ABO only. */
    val flavor: AppBrand get() = appBrand

    /** The stub server of the tws environment (the default one). */
    val defaultTwsRidesharingStubsMockUrl: String get() = defaultTwsBaseUrl

    suspend fun isOrderTrackingStubsEnabled(): Boolean = orderTrackingStubsHolder.getStubs()
}
