package app.debug

/**
 * Closed set of debug screen actions; being sealed lets a when over DebugEvent be exhaustive, so a
 * new case must be handled everywhere.
 */
internal sealed class DebugEvent {
    /**
     * Payload-free actions are singletons; each toggle or text field below carries its new value
     * instead.
     */
    data object OnLaunch : DebugEvent()
    data object OnDesign : DebugEvent()
    data object OnMapSandbox : DebugEvent()
    data object OnCopyFirebasePushToken : DebugEvent()
    data class OnEnvironmentChange(val environment: String) : DebugEvent()
    data class OnKioskChange(val kiosk: String) : DebugEvent()
    data class OnDebounceChange(val debounce: String) : DebugEvent()
    data class OnTutorialChange(val tutorialEnabled: Boolean) : DebugEvent()
    data class OnGreenSkinChange(val greenSkinEnabled: Boolean) : DebugEvent()
    data class OnDowngradeChange(val downgradeEnabled: Boolean) : DebugEvent()
    data class OnIsImpreciseLocationForcedChange(val isImpreciseLocationForced: Boolean) : DebugEvent()
    data class OnForceFirstFailOnDoubleTryApiRoutesChange(val isFirstFailOnDoubleTryApiRoutesForced: Boolean) : DebugEvent()
    data class OnIsFakeConfigurationEnabledChanged(val isFakeConfigurationEnabled: Boolean) : DebugEvent()
    data class OnG7ZenChange(val g7ZenEnabled: Boolean) : DebugEvent()
    data class OnOrderTrackingStubsChange(val orderTrackingStubsEnabled: Boolean) : DebugEvent()
    data class OnDummyLoyaltyCodesChange(val dummyLoyaltyCodesEnabled: Boolean) : DebugEvent()
    data class OnPoiEventChanged(val poiEventEnabled: Boolean) : DebugEvent()
    data class OnPoiEventMockChanged(val poiEventMockEnabled: Boolean) : DebugEvent()
}
