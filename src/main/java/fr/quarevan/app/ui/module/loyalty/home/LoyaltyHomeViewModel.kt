/*
 * Drives the loyalty home screen. It keeps the loaded user, loyalty program, contact numbers, mail
 * addresses and partner URL in one State flow, maps each State to a UiState for display, and turns
 * screen actions into navigation or one-shot events. Loading starts in init through refreshData,
 * whose coroutines write into the state holder with update. A nested Flow maps every State to
 * Loading, Error, NoLoyaltyLevel or a LoyaltyLevel model built from the program, the threshold and
 * the user's email. Service taps read the latest State snapshot, record a monitor event and, when
 * the needed data is present, send a number, URL or mail request onward, while the level decides
 * which service cards exist, from two for IVORY up to eight for PLATINUM.
 */
package fr.quarevan.app.ui.module.loyalty.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import loyalty.ContactDetailsUseCase
import loyalty.GetLoyaltyUrlUseCase
import loyalty.SurveyPromptUseCase
import loyalty.UserInfoUseCase

import event.AddressListEvent
import navigator.ExternalNavigator.BrilaNoEvent
import app.loyalty.home.EmitEventLambda
import app.loyalty.home.EmitStringLambda

import base.BaseViewModel

import androidx.lifecycle.viewModelScope

import app.booking.notice.NoticeFormatter.NoticeType

import fr.quarevan.app.R
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.HomeUiModel
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.HomeUiModel.ActionType
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.ServiceBadgeUiModel
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.ServiceType
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.ServiceUiModel
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs

import monitoring.Monitor

import app.log.Logger

import app.loyalty.home.AlertLevel

import app.loyalty.mapping.LoyaltyMapperDependencies
import app.loyalty.mapping.LoyaltyServicesUiMapper.LoyaltyServices
import app.loyalty.mapping.LoyaltyServicesUiMapper.LoyaltyServices.LoyaltyService

import java.time.LocalDate
import java.time.Period

import app.model.CivilityType
import app.model.LoyaltyProgram
import app.model.User

import kotlinx.coroutines.launch

/**
 * Receives its use cases and mappers through the constructor. loyaltyInfoInteractor and
 * getLoyaltyProgramAndContactInfo are internal and visible across the module, unlike the private
 * dependencies, and uiMapper is read by the nested UiStateCollector through the view model
 * reference it holds.
 */
@Suppress("LongParameterList")
internal class LoyaltyHomeViewModel(
    logger: Logger,
    private val shouldShowLoyaltyWelcome: SurveyPromptUseCase,
    internal val loyaltyInfoInteractor: UserInfoUseCase,
    internal val getLoyaltyProgramAndContactInfo: ContactDetailsUseCase,
    private val getPartnerServicesUrl: GetLoyaltyUrlUseCase,
    private val uiMapper: LoyaltyMapperDependencies,
    private val monitor: Monitor
) : BaseViewModel<UiEvent, AddressListEvent>(logger) {

    /**
     * Single source of truth for the screen. It starts with State defaults, where isLoading is
     * true, so the first UiState derived from it is Loading. Writers use update, so the concurrent
     * coroutines of refreshData each change only their own fields without overwriting the other's.
     */
    internal val stateHolder = MutableStateFlow(State())
    /**
     * Eagerly starts collecting in viewModelScope at construction, before any UI subscribes. The
     * resulting StateFlow skips a UiState equal to the previous one, and Loading is the value seen
     * until the first mapping runs.
     */
    val uiState = UiStateFlow(stateHolder, this).stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until every current
     * subscriber takes the value, and a value emitted while nobody collects is lost, so the screen
     * must already be collecting when a tap arrives.
     */
    internal val partnerBenefitsEvents = MutableSharedFlow<String>()
    val partnerBenefitsEventsFlow = partnerBenefitsEvents.asSharedFlow()

    /**
     * Carries plain phone number strings for the customer service, lost property and onboard
     * customization taps, with the same no-replay delivery rules as partnerBenefitsEvents.
     */
    internal val serviceEvents = MutableSharedFlow<String>()
    val serviceEventsFlow = serviceEvents.asSharedFlow()

    /**
     * Typed for BrilaNoEvent, the kind of value the museum pass and free membership branches
     * build, with the same no-replay delivery rules.
     */
    internal val dialogEvents = MutableSharedFlow<BrilaNoEvent>()
    val dialogEventsFlow = dialogEvents.asSharedFlow()

    init {
        // Runs in its own coroutine, so the welcome check never delays refreshData below, and the
        // two proceed independently.
        viewModelScope.launch {
            // Only an explicit true navigates. A null from getOrNull() or a false shouldShow keeps
            // the user on this screen.
            if (shouldShowLoyaltyWelcome(Unit).getOrNull()?.shouldShow == true) {
                navigate(LoyaltyHomeFragmentDirections.actionLoyaltyHomeToLoyaltyWelcome(), null)
            }
        }
        // Starts the first load. It runs again on Refresh and when the promo code screen returns.
        refreshData()
    }

    /**
     * Entry point for every screen action. Navigation cases pass a null second argument to
     * navigate, and Refresh reloads everything through refreshData.
     */
    fun onAction(action: UiEvent) {
        when (action) {
            is UiEvent.OnLoyaltyServicesMoreInformation -> navigate(LoyaltyHomeFragmentDirections.actionLoyaltyHomeToLoyaltyServicesMoreInformation(), null)
            is UiEvent.OnLoyaltyPointsInformation -> navigate(LoyaltyHomeFragmentDirections.actionLoyaltyHomeToLoyaltyStatuses(), null)
            is UiEvent.OnPromoCode -> navigate(LoyaltyHomeFragmentDirections.actionLoyaltyHomeToLoyaltyPromoCode(LoyaltyPromoCodesArgs(NavigationStackMode.PUSH)), null)
            is UiEvent.OnAddEmail -> navigate(LoyaltyHomeFragmentDirections.actionLoyaltyHomeToEditProfile(), null)
            is UiEvent.Refresh -> refreshData()
            is UiEvent.OnService -> {
                // Each service branch records its monitor event first, then reads the current
                // State snapshot. If the needed data has not been loaded yet, the tap is tracked
                // but nothing is emitted.
                when (action.type) {
                    ServiceType.CUSTOMER_SERVICE -> {
                        monitor.track(Monitor.MonitorEventType.CUSTOMER_SERVICE, null)
                        // The same clientServiceNumber is emitted by the ONBOARD_CUSTOMIZATION
                        // branch, so both taps send the same number.
                        stateHolder.value.clientServiceNumber?.let { aNumber ->
                            viewModelScope.launch { serviceEvents.emit(aNumber) }
                        }
                    }
                    ServiceType.PARTNER_BENEFITS -> {
                        monitor.track(Monitor.MonitorEventType.PARTNER_BENEFITS, null)
                        // partnerServicesUrl is filled by the second coroutine of refreshData. It
                        // is null until that call succeeds, and then the tap does nothing beyond
                        // tracking.
                        stateHolder.value.partnerServicesUrl?.let { anUrl ->
                            viewModelScope.launch { EmitStringLambda(this@LoyaltyHomeViewModel, anUrl)() }
                        }
                    }
                    ServiceType.LOST_PROPERTY -> {
                        monitor.track(Monitor.MonitorEventType.LOST_PROPERTY, null)
                        // Goes out on the same serviceEvents flow as the customer service number,
                        // as a plain String with no marker of which service it came from.
                        stateHolder.value.lostAndFoundNumber?.let { aNumber ->
                            viewModelScope.launch { serviceEvents.emit(aNumber) }
                        }
                    }
                    ServiceType.MUSEUM_PASS -> {
                        monitor.track(Monitor.MonitorEventType.MUSEUM_PASS, null)
                        val user = stateHolder.value.user
                        val anEmail = stateHolder.value.requestMuseumPassMail
                        val loyaltyLevel = stateHolder.value.loyaltyProgram?.level
                        // All three values must be non-null, so a tap made before the user, the
                        // program level and requestMuseumPassMail are loaded is ignored apart from
                        // tracking.
                        if (anEmail != null && user != null && loyaltyLevel != null) {
                            // NoticeType.MuseumPass selects both the heading and the body, and the
                            // body is built for the current user.
                            val type = NoticeType.MuseumPass
                            val heading = uiMapper.emailComponentFactory.getHeading(type)
                            val message = uiMapper.emailComponentFactory.buildMessage(
                                type = type,
                                user = user
                            )
                            // Packs the recipient address, heading and body into one BrilaNoEvent,
                            // in that order.
                            val event = BrilaNoEvent(anEmail, heading, message)
                            viewModelScope.launch { EmitEventLambda(this@LoyaltyHomeViewModel, event)() }
                        }
                    }
                    ServiceType.FREE_MEMBERSHIP -> {
                        monitor.track(Monitor.MonitorEventType.FREE_MEMBERSHIP, null)
                        val user = stateHolder.value.user
                        val anEmail = stateHolder.value.requestSubscriptionMail
                        val loyaltyLevel = stateHolder.value.loyaltyProgram?.level
                        // Same checks as the museum pass branch, but the address comes from
                        // requestSubscriptionMail and the texts from NoticeType.LoyaltyOffer.
                        if (anEmail != null && user != null && loyaltyLevel != null) {
                            val type = NoticeType.LoyaltyOffer
                            val heading = uiMapper.emailComponentFactory.getHeading(type)
                            val message = uiMapper.emailComponentFactory.buildMessage(
                                type = type,
                                user = user
                            )
                            val event = BrilaNoEvent(anEmail, heading, message)
                            viewModelScope.launch { EmitEventLambda(this@LoyaltyHomeViewModel, event)() }
                        }
                    }
                    ServiceType.ONBOARD_CUSTOMIZATION -> {
                        monitor.track(Monitor.MonitorEventType.ONBOARD_CUSTOMIZATION, null)
                        // Uses clientServiceNumber, the same number as CUSTOMER_SERVICE, though it
                        // is tracked under its own monitor event.
                        stateHolder.value.clientServiceNumber?.let { aNumber ->
                            viewModelScope.launch { serviceEvents.emit(aNumber) }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /** The screen's events, as [onAction] takes them. */
    fun onEvent(event: UiEvent) = onAction(event)

    /** Back from the promotion codes (their result): the points and codes may have changed. */
    fun onPromoCodeResult(result: Any?) = refreshData()

    /**
     * Safe to call repeatedly in the sense that each call launches two independent coroutines.
     * Because both write through update, neither erases the fields the other sets.
     */
    fun refreshData() {
        viewModelScope.launch {
            // Setting isLoading first keeps the UiState at Loading until the flag is cleared
            // again. Resetting isError lets a retry leave the Error state.
            stateHolder.update { it.copy(isLoading = true, isError = false) }
            // Both calls run one after the other; a failed contact-info call marks the error.
            loadCoroutine()
        }
        // Independent of the loading flags. The URL can arrive before or after the rest of the
        // data and does not change which UiState is shown, only what a partner benefits tap emits.
        viewModelScope.launch {
            // A failed call yields null here, and the copy below then also clears any URL kept
            // from an earlier refresh.
            val url = getPartnerServicesUrl(Unit).getOrNull()?.url
            stateHolder.update { it.copy(partnerServicesUrl = url) }
        }
    }

    /**
     * Snapshot of everything loaded for the screen. All data fields start null and isLoading
     * starts true, so no level is rendered until a load completes. threshold is the point total
     * the progress is measured against, and a null threshold means no level model is built.
     */
    internal data class State(
        val user: User? = null,
        val loyaltyProgram: LoyaltyProgram? = null,
        val threshold: Int? = null,
        val lostAndFoundNumber: String? = null,
        val clientServiceNumber: String? = null,
        val requestMuseumPassMail: String? = null,
        val requestSubscriptionMail: String? = null,
        val partnerServicesUrl: String? = null,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
    )

    /**
     * A cold Flow that maps each State from stateHolder to a UiState. Collecting it subscribes to
     * the StateFlow, so it never completes, and it is created only for uiState.
     */
    private class UiStateFlow(
        private val stateHolder: MutableStateFlow<State>,
        private val viewModel: LoyaltyHomeViewModel
    ) : Flow<UiState> {
        /**
         * Delegates to stateHolder, wrapping the downstream collector so that every State value
         * passes through UiStateCollector.emit.
         */
        override suspend fun collect(collector: FlowCollector<UiState>) {
            stateHolder.collect(UiStateCollector(collector, viewModel))
        }

        /**
         * Holds the view model only to reach its private uiMapper while building models.
         */
        private class UiStateCollector(
            private val collector: FlowCollector<UiState>,
            private val viewModel: LoyaltyHomeViewModel
        ) : FlowCollector<State> {
            override suspend fun emit(value: State) {
                // The order of decisions is: Loading unless a program is present and isLoading is
                // false; then Error if isError is set; else a LoyaltyLevel model, or
                // NoLoyaltyLevel when getHomeUiModel returns null. A State with isError set but no
                // program therefore still shows Loading.
                collector.emit(
                    if (value.loyaltyProgram != null && value.isLoading == false) {
                        if (value.isError) {
                            UiState.Error
                        } else {
                            // Rebuilt for every distinct State, including one where only
                            // partnerServicesUrl changed, because the mapping keeps no cache.
                            val homeUiModel = value.loyaltyProgram.getHomeUiModel(value.user, value.threshold)
                            if (homeUiModel != null) {
                                UiState.LoyaltyLevel(
                                    homeUiModel
                                )
                            } else {
                                // Reached when the threshold or level is null, when the level is
                                // NONE or ERROR, or when the level has no label.
                                UiState.NoLoyaltyLevel
                            }
                        }
                    } else {
                        UiState.Loading
                    }
                )
            }

            /**
             * Returns a LevelUiModel that combines the progress card and the service cards, or
             * null when the program cannot be shown as a level. It reads the program's level,
             * points, voucher, pointsExpiringSoon and expirationDate.
             */
            private fun LoyaltyProgram.getHomeUiModel(user: User?, threshold: Int?): LevelUiModel? {
                val uiMapper = viewModel.uiMapper
                val currentLevel = level
                // Guard: both a threshold and a real level (not NONE or ERROR) are required.
                // Everything below relies on threshold being non-null.
                if (threshold != null && currentLevel != null && level != CivilityType.NONE && level != CivilityType.ERROR) {
                    val alertLevel = when (currentLevel) {
                        // These two branches cannot be reached after the guard above. They keep
                        // the when exhaustive, since it has no else branch.
                        CivilityType.NONE,
                        CivilityType.ERROR -> null
                        CivilityType.IVORY -> AlertLevel.IVORY
                        CivilityType.SILVER -> AlertLevel.SILVER
                        CivilityType.GOLD -> AlertLevel.GOLD
                        CivilityType.PLATINUM -> AlertLevel.PLATINUM
                    }
                    // Always true after the guard. It also lets the compiler treat alertLevel as
                    // non-null below.
                    if (alertLevel != null) {
                        val levelLetter = uiMapper.loyaltyProgramLevelMapper.levelLabel(currentLevel)
                        // levelLabel may return null. In that case the whole model is null and the
                        // screen shows NoLoyaltyLevel.
                        if (levelLetter != null) {
                            val nextLevelText = uiMapper.resources.getString(R.string.loyalty_home_next_level)
                            // A null user, null userName, null email or blank email all count as a
                            // missing email.
                            val (addEmailTitle, actionType, shouldShowAction) = if (user?.userName?.email.isNullOrBlank()) {
                                // No email yet: offer to add one
                                Triple(uiMapper.resources.getString(R.string.loyalty_home_add_email), ActionType.ADD_EMAIL, true)
                            } else {
                                // With an email present, the action becomes the promo code entry,
                                // shown only when the program has a voucher. The title then uses
                                // the next-level text.
                                Triple(nextLevelText, ActionType.PROMO_CODE, voucher != null)
                            }
                            // Points are described as updated as of the day before the device's
                            // current date, whatever the actual data time. LocalDate.now() uses
                            // the system default time zone.
                            val yesterday = LocalDate.now().minus(Period.ofDays(1))
                            val lastUpdate = uiMapper.resources.getString(
                                R.string.loyalty_home_weekly_points_updated,
                                uiMapper.dateFormatter.format(yesterday)
                            )
                            // The expiring points text exists only when pointsExpiringSoon is
                            // positive. Zero gives null, which becomes an empty format argument
                            // below.
                            val expirationString = if (pointsExpiringSoon > 0) {
                                uiMapper.resources.getString(
                                    R.string.loyalty_home_expiring_points,
                                    pointsExpiringSoon,
                                    uiMapper.dateFormatter.format(expirationDate)
                                )
                            } else {
                                null
                            }
                            // The percentage argument is truncated, not rounded: 1250 points
                            // against a threshold of 2000 gives 0.625, then 62.5, then 62. Because
                            // the division is in Float, points above the threshold give more than
                            // 100. A zero threshold gives Infinity, which toInt turns into
                            // Int.MAX_VALUE, or NaN (turned into 0) when points are also zero.
                            val acceptanceDescription = uiMapper.resources.getString(
                                R.string.loyalty_home_acceptance_description,
                                points,
                                lastUpdate,
                                (points / threshold.toFloat() * 100).toInt(),
                                threshold,
                                expirationString ?: ""
                            )
                            // percentagePoints keeps the raw fraction (0.625 in the example above)
                            // rather than the truncated percent, and it is not clamped to 1.
                            val homeUiModel = HomeUiModel(
                                currentPoints = points,
                                lastUpdate = lastUpdate,
                                maxPoints = threshold,
                                percentagePoints = points / threshold.toFloat(),
                                pointsExpiringSoon = expirationString,
                                levelColor = alertLevel,
                                addEmailTitle = addEmailTitle,
                                actionType = actionType,
                                shouldShowAction = shouldShowAction,
                                acceptanceDescription = acceptanceDescription
                            )
                            val servicesMapper = uiMapper.loyaltyServicesUiMapper
                            // Services offered depend on the loyalty level
                            val services = if (currentLevel != CivilityType.NONE && currentLevel != CivilityType.ERROR) {
                                // Given the guard at the top, this branch is always taken, so
                                // services and model are never null in practice. Totals are: IVORY
                                // 2 (customer service, lost property); SILVER 4 (partner benefits,
                                // customer service, lost property, priority upgrade); GOLD 4
                                // (partner benefits, customer service, lost property, private
                                // events); PLATINUM all 8.
                                val list = ArrayList<LoyaltyService>()
                                val resources = servicesMapper.resources
                                // Partner benefits comes first for SILVER, GOLD and PLATINUM.
                                // IVORY skips it.
                                if (currentLevel == CivilityType.PLATINUM || currentLevel == CivilityType.GOLD || currentLevel == CivilityType.SILVER) {
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_partner_benefits_title),
                                            resources.getString(R.string.loyalty_service_partner_benefits_description),
                                            ServiceType.PARTNER_BENEFITS,
                                            resources.getString(R.string.loyalty_service_partner_benefits_action),
                                            resources.getString(R.string.loyalty_service_partner_benefits_subtitle),
                                            R.drawable.ic_loyalty_service_partner_benefits,
                                            R.drawable.ic_loyalty_badge_partner_benefits
                                        )
                                    )
                                }
                                // Customer service is added at every level, and its title is
                                // formatted with the level label.
                                list.add(
                                    LoyaltyService(
                                        resources.getString(R.string.loyalty_service_customer_service_title, levelLetter),
                                        resources.getString(R.string.loyalty_service_customer_service_description),
                                        ServiceType.CUSTOMER_SERVICE,
                                        resources.getString(R.string.loyalty_service_customer_service_action),
                                        null,
                                        R.drawable.ic_loyalty_service_customer_service,
                                        R.drawable.ic_loyalty_badge_customer_service
                                    )
                                )
                                // Lost property is added at every level, right after customer
                                // service.
                                list.add(
                                    LoyaltyService(
                                        resources.getString(R.string.loyalty_service_lost_property_title),
                                        resources.getString(R.string.loyalty_service_lost_property_description),
                                        ServiceType.LOST_PROPERTY,
                                        resources.getString(R.string.loyalty_service_lost_property_action),
                                        resources.getString(R.string.loyalty_service_lost_property_subtitle),
                                        R.drawable.ic_loyalty_service_lost_property,
                                        R.drawable.ic_loyalty_badge_lost_property
                                    )
                                )
                                // Private events has no action label or subtitle. A tap on it
                                // falls into the else branch of onAction and does nothing.
                                if (currentLevel == CivilityType.PLATINUM || currentLevel == CivilityType.GOLD) {
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_private_events_title),
                                            resources.getString(R.string.loyalty_service_private_events_description),
                                            ServiceType.PRIVATE_EVENTS,
                                            null,
                                            null,
                                            R.drawable.ic_loyalty_service_private_events,
                                            R.drawable.ic_loyalty_badge_private_events
                                        )
                                    )
                                }
                                // Only PLATINUM gets the museum pass, free membership and onboard
                                // customization cards, the three types with their own mail or
                                // phone branches in onAction.
                                if (currentLevel == CivilityType.PLATINUM) {
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_museum_pass_title),
                                            resources.getString(R.string.loyalty_service_museum_pass_description),
                                            ServiceType.MUSEUM_PASS,
                                            resources.getString(R.string.loyalty_service_museum_pass_action),
                                            null,
                                            R.drawable.ic_loyalty_service_museum_pass,
                                            R.drawable.ic_loyalty_badge_museum_pass
                                        )
                                    )
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_free_membership_title),
                                            resources.getString(R.string.loyalty_service_free_membership_description),
                                            ServiceType.FREE_MEMBERSHIP,
                                            resources.getString(R.string.loyalty_service_free_membership_action),
                                            null,
                                            R.drawable.ic_loyalty_service_free_membership,
                                            R.drawable.ic_loyalty_badge_free_membership
                                        )
                                    )
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_onboard_customization_title),
                                            resources.getString(R.string.loyalty_service_onboard_customization_description),
                                            ServiceType.ONBOARD_CUSTOMIZATION,
                                            resources.getString(R.string.loyalty_service_onboard_customization_action),
                                            resources.getString(R.string.loyalty_service_onboard_customization_subtitle),
                                            R.drawable.ic_loyalty_service_onboard_customization,
                                            R.drawable.ic_loyalty_badge_onboard_customization
                                        )
                                    )
                                }
                                // Priority upgrade, also without an action label or subtitle, is
                                // added for PLATINUM and SILVER but not GOLD, and it always ends
                                // the list.
                                if (currentLevel == CivilityType.PLATINUM || currentLevel == CivilityType.SILVER) {
                                    list.add(
                                        LoyaltyService(
                                            resources.getString(R.string.loyalty_service_priority_upgrade_title),
                                            resources.getString(R.string.loyalty_service_priority_upgrade_description),
                                            ServiceType.PRIORITY_UPGRADE,
                                            null,
                                            null,
                                            R.drawable.ic_loyalty_service_priority_upgrade,
                                            R.drawable.ic_loyalty_badge_priority_upgrade
                                        )
                                    )
                                }
                                // Tags the list with the level's AlertLevel, which every card
                                // below reuses as its color.
                                LoyaltyServices(list, alertLevel)
                            } else {
                                // Not reached, given the earlier guard.
                                null
                            }
                            // Each service becomes a pair: a full ServiceUiModel card and a
                            // ServiceBadgeUiModel holding only the title, badge icon and color.
                            // Both lists keep the order built above.
                            val model = services?.let { loyaltyServices ->
                                loyaltyServices.services.map { service ->
                                    Pair(
                                        ServiceUiModel(
                                            service.title,
                                            service.description,
                                            service.actionLabel,
                                            service.subtitle,
                                            service.type,
                                            service.image,
                                            loyaltyServices.color
                                        ),
                                        ServiceBadgeUiModel(service.title, service.badgeIcon, loyaltyServices.color)
                                    )
                                }
                            }
                            if (model != null) {
                                // The first element of each pair (ServiceUiModel) goes into
                                // promoBadgeUiModelList, and the second (ServiceBadgeUiModel) goes
                                // into serviceList.
                                return LevelUiModel(
                                    levelLetter = levelLetter,
                                    homeUiModel = homeUiModel,
                                    promoBadgeUiModelList = model.map { it.first },
                                    serviceList = model.map { it.second },
                                    levelColor = alertLevel
                                )
                            }
                        }
                    }
                }
                // Every failed check above lands here, and UiStateCollector turns this null into
                // NoLoyaltyLevel.
                return null
            }
        }
    }
}
