/*
 * Backs a debug settings screen: it builds a DebugMenuState from values stored in shared
 * preferences and data stores, lets the screen edit that state in memory through DebugEvent
 * actions, and writes it all back when a LaunchEvent arrives. The state lives in debugState, which
 * handleAction changes by copying. Nothing is persisted until applyDebugConfig runs, so toggles
 * changed and then abandoned leave storage untouched. applyDebugConfig turns the chosen
 * environment name into base and stubs URLs, and the kiosk label back into a KioskConfiguration.
 * restoreLastEnvironment compares a config key with the last saved Environment, logging out and
 * clearing data when they differ before saving the new one.
 */
package app.debug

import fr.quarevan.app.R
import app.logout.LogoutInteractor
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.debug.DebugEvent.*
import app.di.providers3.GetLastUsedEnvironmentInteractor
import app.di.providers3.SetLastUsedEnvironmentInteractor
import brand.AppBrand as AppFlavor
import app.clipboard.ClipboardHelper
import app.debugenv.DebugEnvironmentMapper
import app.push.PushTokenProvider
import app.tracking.OrderTrackingStubsHolder
import usecase.error
import usecase.handle
import usecase.isAsyncFailure
import usecase.isAsyncSuccess
import usecase.value
import app.log.Logger
import datastore.DataStoreOps
import base.BaseViewModel
import app.network.BaseUrlHolder
import app.model.Environment
import app.service.SettingsService
import clear.ClearUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Construction reads storage synchronously in init, so creating this view model blocks the calling
 * thread until every data store read has finished.
 */
class DebugConfigViewModel(
    private val applicationContext: Context,
    private val baseUrlHolder: BaseUrlHolder,
    private val clipBoardHelper: ClipboardHelper,
    private val firebasePushTokenProvider: PushTokenProvider,
    private val orderTrackingStubsHolder: OrderTrackingStubsHolder,
    val logger: Logger,
    private val clearInteractor: ClearUseCase,
    private val logoutInteractor: LogoutInteractor,
    internal val debugValuesHolder: DebugValuesHolder,
    private val debugConfigurationEnvironmentMapper: DebugEnvironmentMapper,
    private val getLastUsedEnvironmentInteractor: GetLastUsedEnvironmentInteractor,
    private val setLastUsedEnvironmentInteractor: SetLastUsedEnvironmentInteractor,
    private val uiMapper: TrackingDependencies,
    private val tutorialRepository: SettingsService,
) : BaseViewModel<DebugEvent, NavigationTarget>(logger) {

    /**
     * Assigned once in init. handleAction replaces its value with copies instead of mutating it,
     * so each change emits a new DebugMenuState to collectors.
     */
    internal val debugState: MutableStateFlow<DebugMenuState>

    /**
     * The four reads run one after another, each in its own runBlocking. The first three come from
     * debugValuesHolder and the stubs flag comes from uiMapper.
     */
    init {
        // Values kept in data stores are read synchronously to build the initial state
        val isFakeConfigurationEnabled = runBlocking(EmptyCoroutineContext) {
            debugValuesHolder.isFakeConfigurationEnabled()
        }
        val isImpreciseLocationForced = runBlocking(EmptyCoroutineContext) {
            debugValuesHolder.isImpreciseLocationForced()
        }
        val isFirstFailOnDoubleTryApiRoutesForced = runBlocking(EmptyCoroutineContext) {
            debugValuesHolder.isFirstFailOnDoubleTryApiRoutesForced()
        }
        val orderTrackingStubs = runBlocking(EmptyCoroutineContext) {
            uiMapper.isOrderTrackingStubsEnabled()
        }
        // A missing key falls back to FROM_TWS. A stored text that names no KioskConfiguration
        // constant makes valueOf throw IllegalArgumentException, and the view model then fails to
        // construct.
        val kioskConfiguration = debugValuesHolder.preferences
            .getString("kiosk_configuration_debug_config", null)
            ?.let { KioskConfiguration.valueOf(it) }
            ?: KioskConfiguration.FROM_TWS
        val resources = uiMapper.resources
        // The state keeps the localized label, not the enum. applyDebugConfig maps it back by
        // comparing it with these same three strings, so both places must use the same resources.
        val kioskConfigurationLabel = when (kioskConfiguration) {
            KioskConfiguration.OPEN -> resources.getString(R.string.design_settings_kiosk_always_open)
            KioskConfiguration.CLOSED -> resources.getString(R.string.design_settings_kiosk_always_closed)
            KioskConfiguration.FROM_TWS -> resources.getString(R.string.design_settings_kiosk_related)
        }
        val sharedPreferences = debugValuesHolder.preferences
        // Environment and showTutorial start fixed at "recette" and false, whatever was saved. The
        // other fields use stored values with defaults; for example, a debounce of 750 is shown as
        // the text "750". showGreenSkin is true only for the ABO flavor.
        debugState = MutableStateFlow(
            DebugMenuState(
                environment = "recette",
                showTutorial = false,
                kioskConfiguration = kioskConfigurationLabel,
                textWatcherDebounceTime = sharedPreferences.getLong("text_watcher_debounce_time_debug_config", 750L).toString(),
                showGreenSkin = uiMapper.flavor == AppFlavor.ABO,
                greenSkin = sharedPreferences.getBoolean("green_skin_label_debug_config", false),
                orderTrackingStubs = orderTrackingStubs,
                isPoiEventEnabled = sharedPreferences.getBoolean("is_poi_event_enabled_debug_config", true),
                isPoiEventMockEnabled = sharedPreferences.getBoolean("is_poi_event_mock_enabled_debug_config", false),
                isG7ZenEnabled = sharedPreferences.getBoolean("g7Zen_debug_config", true),
                showcasedVehicleEnabled = sharedPreferences.getBoolean("showcased_vehicle_debug_config", true),
                dummyLoyaltyCode = sharedPreferences.getBoolean("dummy_loyalty_code_debug_config", false),
                isFakeConfigurationEnabled = isFakeConfigurationEnabled,
                isImpreciseLocationForced = isImpreciseLocationForced,
                isFirstFailOnDoubleTryApiRoutesForced = isFirstFailOnDoubleTryApiRoutesForced
            )
        )
    }

    /**
     * Kotlin runs property initializers and init blocks from top to bottom, so this must stay
     * below init, where debugState is first assigned.
     */
    val debugStateFlow: StateFlow<DebugMenuState> = debugState.asStateFlow()

    /**
     * Persists every field of the given state. URLs and the stubs flag go to data stores, the POI
     * flags go to shared preferences, and the rest go through debugValuesHolder setters. Each
     * write is awaited in turn, so a write that throws stops the ones after it.
     */
    private suspend fun applyDebugConfig(state: DebugMenuState) {
        // Any name outside the four known ones, for example "staging", falls to tws_env here, and
        // its stubs URL falls to defaultTwsRidesharingStubsMockUrl.
        val baseUrlResId = when (state.environment) {
            "dev" -> R.string.dev_env
            "preprod" -> R.string.preprod_env
            "prod" -> R.string.prod_env
            "recette" -> R.string.recette_env
            else -> R.string.tws_env
        }
        val resources = uiMapper.resources
        val baseUrl = resources.getString(baseUrlResId)
        // Chosen from the same environment names as the base URL, so both URLs come from the same
        // environment.
        val orderTrackingStubsUrl = when (state.environment) {
            "dev" -> resources.getString(R.string.ridesharing_stubs_mock_url_dev)
            "preprod" -> resources.getString(R.string.ridesharing_stubs_mock_url_preprod)
            "prod" -> resources.getString(R.string.ridesharing_stubs_mock_url_prod)
            "recette" -> resources.getString(R.string.ridesharing_stubs_mock_url_recette)
            else -> uiMapper.defaultTwsRidesharingStubsMockUrl
        }
        baseUrlHolder.logger.debugTagged(baseUrlHolder.tag, "CachePreferences saving base_url_key}: $baseUrl")
        // The base URL and the stubs URL are written in two separate edits, so each one is
        // committed on its own. A reader between them may see the new base URL with the old stubs
        // URL.
        baseUrlHolder.dataStore.edit { preferences ->
            preferences[baseUrlHolder.baseUrlKey] = baseUrl
        }
        baseUrlHolder.dataStore.edit { preferences ->
            preferences[baseUrlHolder.ridesharingStubsMockUrlKey] = orderTrackingStubsUrl
        }
        orderTrackingStubsHolder.logger.debugTagged(
            orderTrackingStubsHolder.tag,
            "CachePreferences saving order_tracking_stubs_key: ${state.orderTrackingStubs}"
        )
        orderTrackingStubsHolder.dataStore.edit { preferences ->
            preferences[orderTrackingStubsHolder.orderTrackingStubsKey] = state.orderTrackingStubs
        }
        debugValuesHolder.logger.debugTagged(
            debugValuesHolder.tag,
            "CachePreferences saving is_poi_event_enabled_debug_config : ${state.isPoiEventEnabled}"
        )
        // Both POI flags go to shared preferences, the same store that init reads them from, with
        // defaults of true and false.
        SharedPreferencesWriter.write(debugValuesHolder.preferences,
            "is_poi_event_enabled_debug_config", state.isPoiEventEnabled)
        debugValuesHolder.logger.debugTagged(
            debugValuesHolder.tag,
            "CachePreferences saving is_poi_event_mock_enabled_debug_config : ${state.isPoiEventMockEnabled}"
        )
        SharedPreferencesWriter.write(debugValuesHolder.preferences,
            "is_poi_event_mock_enabled_debug_config", state.isPoiEventMockEnabled)
        debugValuesHolder.setZenEnabled(state.isG7ZenEnabled)
        debugValuesHolder.setShowcasedVehicleEnabled(state.showcasedVehicleEnabled)
        // Reverses the label mapping from init. A label equal to the always-open string becomes
        // OPEN, and any text that matches none of the three labels falls back to FROM_TWS.
        debugValuesHolder.setKioskConfiguration(
            when (state.kioskConfiguration) {
                uiMapper.resources.getString(R.string.design_settings_kiosk_always_open) -> KioskConfiguration.OPEN
                uiMapper.resources.getString(R.string.design_settings_kiosk_always_closed) -> KioskConfiguration.CLOSED
                uiMapper.resources.getString(R.string.design_settings_kiosk_related) -> KioskConfiguration.FROM_TWS
                else -> KioskConfiguration.FROM_TWS
            }
        )
        // The debounce is kept as text for the input field. Text that is not a whole number (an
        // emptied field) keeps the stored debounce.
        state.textWatcherDebounceTime.toLongOrNull()?.let { debugValuesHolder.setTextWatcherDebounceTime(it) }
        debugValuesHolder.setGreenSkin(state.greenSkin)
        debugValuesHolder.setDummyLoyaltyCode(state.dummyLoyaltyCode)
        DataStoreOps.write(debugValuesHolder.dataStore, booleanPreferencesKey(debugValuesHolder.kioskConfigurationKey.name), state.isFakeConfigurationEnabled)
        DataStoreOps.write(debugValuesHolder.dataStore, booleanPreferencesKey("is_imprecise_location"), state.isImpreciseLocationForced)
        DataStoreOps.write(debugValuesHolder.dataStore, booleanPreferencesKey("is_first_fail_on_double_try_api_routes_forced"), state.isFirstFailOnDoubleTryApiRoutesForced)

        // Only a true value acts, by setting notifications to false. Leaving showTutorial false
        // changes nothing in storage.
        if (state.showTutorial) {
            tutorialRepository.setNotifications(false)
        }
    }

    /**
     * Maps an environment config key to an Environment, throwing IllegalArgumentException for any
     * other key before anything is read or written. If the last saved environment loads and
     * differs (for example, PROD was saved and the dev key is given), it logs out and clears data.
     * The new environment is then saved in every case, even when loading the last one failed.
     */
    private suspend fun restoreLastEnvironment(environmentConfigKey: String) {
        val resources = debugConfigurationEnvironmentMapper.resources
        val environmentConfig = when (environmentConfigKey) {
            resources.getString(R.string.dev_environment_config_key) -> Environment.DEV
            resources.getString(R.string.debug_environment_config_key) -> Environment.DEBUG
            resources.getString(R.string.preprod_environment_config_key) -> Environment.PREPROD
            resources.getString(R.string.prod_environment_config_key) -> Environment.PROD
            else -> throw IllegalArgumentException("Unknown environment config key : $environmentConfigKey")
        }

        val lastEnvironment = getLastUsedEnvironmentInteractor(Unit)

        when {
            lastEnvironment.isAsyncFailure -> logger.debug("Unable to retrieve last used environment. Reason : ${lastEnvironment.error}")
            // A success that returns the same environment falls to the empty branch, skipping
            // logout and clearing.
            lastEnvironment.isAsyncSuccess && lastEnvironment.value != environmentConfig ->
                observeEnvironment()
            else -> {}
        }

        setEnvironment(environmentConfig)
    }

    // Switching to another environment logs out and clears the local data
    private suspend fun observeEnvironment() {
        logoutInteractor(Unit)

        // The logout result is not inspected, so clearing still runs after it. A failed clear is
        // only logged, and the caller carries on either way.
        clearInteractor(Unit)
            .handle(
                onFailure = { error -> logger.debug("Unable to clear data. Reason : $error") },
                onSuccess = { logger.debug("Data cleared") }
            )
    }

    /**
     * A failed save is only logged, so restoreLastEnvironment returns normally whatever the result
     * is.
     */
    private suspend fun setEnvironment(environmentConfigKey: Environment) {
        val result = setLastUsedEnvironmentInteractor(environmentConfigKey)

        if (result.isAsyncFailure) {
            logger.debug("Unable to save last used environment. Reason : ${result.error}")
        }
    }

    /**
     * Most events only copy one field into debugState in memory. LaunchEvent alone writes the
     * state to storage, and it reads debugState.value when its coroutine runs. DesignEvent and
     * MapSandboxEvent navigate, and CopyFirebasePushTokenEvent copies the push token.
     */
    fun handleAction(action: DebugEvent) {
        when (action) {
            is LaunchEvent -> viewModelScope.launch { applyDebugConfig(debugState.value) }
            is DesignEvent -> navigate(NavigationTarget.Design)
            is DebounceChangeEvent ->
                debugState.value = debugState.value.copy(textWatcherDebounceTime = action.debounce)
            is DowngradeChangeEvent ->
                debugState.value = debugState.value.copy(showcasedVehicleEnabled = action.downgradeEnabled)
            is DummyLoyaltyCodesChangeEvent ->
                debugState.value = debugState.value.copy(dummyLoyaltyCode = action.dummyLoyaltyCodesEnabled)
            is EnvironmentChangeEvent ->
                debugState.value = debugState.value.copy(environment = action.environment)
            is PoiEventChangedEvent ->
                debugState.value = debugState.value.copy(isPoiEventEnabled = action.poiEventEnabled)
            is PoiEventMockChangedEvent ->
                debugState.value = debugState.value.copy(isPoiEventMockEnabled = action.poiEventMockEnabled)
            is ZenChangeEvent ->
                debugState.value = debugState.value.copy(isG7ZenEnabled = action.zenEnabled)
            is GreenSkinChangeEvent ->
                debugState.value = debugState.value.copy(greenSkin = action.greenSkinEnabled)
            is KioskChangeEvent ->
                debugState.value = debugState.value.copy(kioskConfiguration = action.kiosk)
            is TutorialChangeEvent ->
                debugState.value = debugState.value.copy(showTutorial = action.tutorialEnabled)
            is CopyFirebasePushTokenEvent -> viewModelScope.launch {
                // getToken suspends inside viewModelScope, so the copy happens after it returns
                // and is dropped if the view model is cleared first.
                val token = firebasePushTokenProvider.getToken()
                clipBoardHelper.copyValue("firebasePushToken", token)
            }
            is MapSandboxEvent -> navigate(NavigationTarget.MapSandbox)
            is OrderTrackingStubsChangeEvent ->
                debugState.value = debugState.value.copy(orderTrackingStubs = action.orderTrackingStubsEnabled)
            is ForceFirstFailOnDoubleTryApiRoutesChangeEvent -> viewModelScope.launch {
                // Unlike the plain toggles, these three updates run in viewModelScope, so they are
                // skipped once that scope is cancelled.
                debugState.value = debugState.value.copy(
                    isFirstFailOnDoubleTryApiRoutesForced = action.isFirstFailOnDoubleTryApiRoutesForced
                )
            }
            is FakeConfigurationEnabledChangedEvent -> viewModelScope.launch {
                debugState.value = debugState.value.copy(
                    isFakeConfigurationEnabled = action.isFakeConfigurationEnabled
                )
            }
            is ImpreciseLocationForcedChangeEvent -> viewModelScope.launch {
                debugState.value = debugState.value.copy(
                    isImpreciseLocationForced = action.isImpreciseLocationForced
                )
            }
        }
    }

    /** Same as [handleAction]: the screen's callbacks send their events under these names too. */
    fun handleEvent(action: DebugEvent) = handleAction(action)

    /**
     * A third name for the same dispatch. All three entry points give the same state change for
     * the same event.
     */
    fun onEvent(action: DebugEvent) = handleAction(action)
}
