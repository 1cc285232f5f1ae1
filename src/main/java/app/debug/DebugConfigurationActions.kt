/*
 * Holds every callback the debug configuration screen can fire: four no-argument actions, three
 * String setters and eleven Boolean toggles. Each item renderer in this package takes one instance
 * and uses the callback it needs. As a data class, equality compares all eighteen lambdas.
 */
package app.debug

data class DebugConfigurationActions(
    val onDesign: () -> Unit,
    val onMapSandbox: () -> Unit,
    val onLaunch: () -> Unit,
    val onEnvironmentChange: (String) -> Unit,
    val onKioskChange: (String) -> Unit,
    val onDebounceChange: (String) -> Unit,
    val onPoiEvent: (Boolean) -> Unit,
    val onPoiEventMock: (Boolean) -> Unit,
    val onG7ZenChange: (Boolean) -> Unit,
    val onDummyLoyaltyCodesChange: (Boolean) -> Unit,
    val onTutorialChange: (Boolean) -> Unit,
    val onDowngradeChange: (Boolean) -> Unit,
    val onGreenSkinChange: (Boolean) -> Unit,
    val onOrderTrackingStubsChange: (Boolean) -> Unit,
    val onCopyFirebasePushToken: () -> Unit,
    val onIsFakeConfigurationEnabledChanged: (Boolean) -> Unit,
    val onIsImpreciseLocationForcedChange: (Boolean) -> Unit,
    val onForceFirstFailOnDoubleTryApiRoutesChange: (Boolean) -> Unit,
)
