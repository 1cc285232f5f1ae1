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
)
