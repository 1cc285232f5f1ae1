/*
 * Holds the debug screen's settings as plain values, with value equality and copy from the data
 * class; environment, kiosk configuration and debounce time are strings, the rest booleans.
 */
package app.debug

data class DebugConfigurationUiModel(
    val environment: String,
    val showTutorial: Boolean,
    val kioskConfiguration: String,
    val textWatcherDebounceTime: String,
    val showGreenSkin: Boolean,
    val greenSkin: Boolean,
    val orderTrackingStubs: Boolean,
    val isPoiEventEnabled: Boolean,
    val isPoiEventMockEnabled: Boolean,
    val isG7ZenEnabled: Boolean,
    val showcasedVehicleEnabled: Boolean,
    val dummyLoyaltyCode: Boolean,
    val isFakeConfigurationEnabled: Boolean,
    val isImpreciseLocationForced: Boolean,
    val isFirstFailOnDoubleTryApiRoutesForced: Boolean,
)
