/*
 * Lists every event the debug screen can send to its view model; the sealed parent lets a when
 * over DebugEvent be exhaustive without an else branch.
 */
package app.debug

sealed class DebugEvent {
    /**
     * Events with no payload are data objects, so each is a single instance with value equality
     * and a readable toString.
     */
    data object LaunchEvent : DebugEvent()
    data object DesignEvent : DebugEvent()
    data object MapSandboxEvent : DebugEvent()
    data object CopyFirebasePushTokenEvent : DebugEvent()
    /**
     * Payload events are data classes carrying the chosen value, a String for text settings and a
     * Boolean for toggles, and they compare equal by that value.
     */
    data class EnvironmentChangeEvent(val environment: String) : DebugEvent()
    data class KioskChangeEvent(val kiosk: String) : DebugEvent()
    data class DebounceChangeEvent(val debounce: String) : DebugEvent()
    data class TutorialChangeEvent(val tutorialEnabled: Boolean) : DebugEvent()
    data class GreenSkinChangeEvent(val greenSkinEnabled: Boolean) : DebugEvent()
    data class DowngradeChangeEvent(val downgradeEnabled: Boolean) : DebugEvent()
    data class ImpreciseLocationForcedChangeEvent(val isImpreciseLocationForced: Boolean) : DebugEvent()
    data class ForceFirstFailOnDoubleTryApiRoutesChangeEvent(val isFirstFailOnDoubleTryApiRoutesForced: Boolean) : DebugEvent()
    data class FakeConfigurationEnabledChangedEvent(val isFakeConfigurationEnabled: Boolean) : DebugEvent()
    data class ZenChangeEvent(val zenEnabled: Boolean) : DebugEvent()
    data class OrderTrackingStubsChangeEvent(val orderTrackingStubsEnabled: Boolean) : DebugEvent()
    data class DummyLoyaltyCodesChangeEvent(val dummyLoyaltyCodesEnabled: Boolean) : DebugEvent()
    data class PoiEventChangedEvent(val poiEventEnabled: Boolean) : DebugEvent()
    data class PoiEventMockChangedEvent(val poiEventMockEnabled: Boolean) : DebugEvent()
}
