package app.injection3

// misc
import app.data.api.ApiTerms
import app.partner.TermsFetcher
import app.provider.AcceptTermsUseCase
import app.provider.FetchTermsOfUseUseCase
import app.provider.TermsAcceptanceCheckUseCase
import app.service.PaymentSource
import fr.quarevan.app.ui.module.terms.termsofuse.TermsOfUseFragment
import termsofuseui.TermsOfUseViewModel
import faq.GetFaqLinkUseCase
import fr.quarevan.app.ui.module.support.SupportCellMapper
import fr.quarevan.app.ui.module.support.SupportFragment
import fr.quarevan.app.ui.module.support.SupportViewModel
import navigator.ExternalNavigator
import referent.ReferentUiMapper
import resources.RequireResourcesFlowInteractor as BookingEditionResourcesInteractor // bookings: the booking edition
import mapper.PoiMapper as BookingEditionPoiMapper // bookings: the booking edition
import mapper.PassengerNameMapper as BookingEditionPassengerNameMapper // bookings: the booking edition
import app.account.UserProfileRepository
import app.partner.TipRepositoryImpl
import app.service.RideSource
// area: home
import accountswitcher.AccountSwitcherViewModel
import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.base.deeplink.DeepLink
import app.booking.filter.BookingFilter
import app.booking.update.BookingListUseCase
import app.booking.update.RedirectResolver
import app.home.AccountNameMapper
import app.logout.FetchUserUseCase
import app.provider2.EmptyNavigationResult
import app.review2.ReviewLauncher
import app.routing.GetAddressDetailsUseCase
import app.vehicle.greenskin.GreenSkinChecker
import address.SearchAddressesFromQueryUseCase
import banner.BannerUiMapper
import banner.BannerViewModel
import booking.GetBookingDetailInteractor
import booking.GetRatableBookingUseCase
import booking.ObserveBookingCountInteractor
import booking.ShouldDisplayOnGoingBookingMessageUseCase
import creditcard.CreditCardBrandUiMapper
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeUiStateMapper
import fr.quarevan.app.ui.module.home.HomeViewModel
import location.GeoLocator
import loyalty.HasSeenAnimationUseCase
import loyalty.LoyaltyPromptUseCase
import orchestrator.HomeStateOrchestratorViewModel
import payment.GetUserCurrentCreditCardInteractor
import payment.ShouldShowCreditCardWarningUseCase
import search.SearchAddressResultViewModel
import tutorial.RequireStartupTutorialFlowUseCase
import tutorial.ShouldShowTutorialUseCase
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import app.data.api2.ResourcesApi
import app.di.providers.ServiceProvider
import app.logout.GetCurrentUserUseCase
import app.logout.GetReferentUseCase
import app.partner.ResourceRepository
import app.service.SessionService
import errormodule.G7ErrorViewModelProviders
import fr.quarevan.app.ui.module.error.ErrorPresenterFactory
import fr.quarevan.app.ui.module.error.G7ErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import api.ApiRequestExecutor
import api.BasicAuth
import api.DebugFailHandler
import app.account.LoginRepository
import app.analytics3.FirebaseAppsFlyerTracker
import app.analytics3.Tracker
import app.converter.MoshiConverter
import app.data.api.HttpErrorMapper
import app.data.api2.AccountApi
import app.address.AddressSanitizer
import app.data.mapper.CreditCardTypeMapper
import app.data.mapper.LoyaltyProgramMapper
import app.data.mapper.LoyaltyUserMapper
import app.data.mapper.SerializerHolder
import app.data.mapper.ServiceLevelMapper2
import app.data.mapper.UserAddressMapper
import app.data.mapper.UserBuilderImpl
import app.data.mapper.VoucherMapper
import app.data.mapper.XmlConfig
import app.tws.TwsBooleanMapper
import app.di3.RetrofitProviderB
import app.di3.RetrofitServiceProviderE
import app.di3.SourceCollectorB
import app.log.Logger
import app.login.ErrorResolver
import app.logout.LoginUseCase
import app.logout.LogoutInteractor
import app.logout.LogoutUseCase
import app.crash.CrashHelper
import app.network.BaseUrlHolder
import app.google.GoogleServicesSettings
import address.CheckIfAddressIsInIleDeFranceUseCase
import app.data.api2.AddressApi
import app.partner.UserRepositoryImpl
import app.partner.sync.UserRepository
import app.service.UserAuthRepository
import app.database.RoomDatabaseProvider
import app.db.DatabaseMigration
import app.preferences.PreferencesMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import common.AppLifecycleObserver
import common.LegacyDatabaseMigration
import fr.quarevan.app.startup.LegacyDatabaseMigrationInitializer
import fr.quarevan.app.startup.ProcessLifecycleObserverInitializer
import fr.quarevan.app.startup.RepositoryInitializer
import app.partner.PaymentCardRepository
import crypto.EncryptionUtils
import dao.AccountLabelDao
import dao.CreditCardDao
import dao.NotifyOptDao
import dao.PaymentTypeDao
import dao.UserDao
import dao.UserNotifyOptDao
import dao.UserPartnerServiceDao
import dao.UserPaymentTypeDao
import dao.UserPoiDao
import dao.UserPoiMeetingPointDao
import dao.UserServiceLevelVehicleDao
import dao.UserWaitOptDao
import dao.WaitOptDao
import data.db.dao.VoucherDao
import data.db.mapper.AccountLabelDbMapper
import data.db.mapper.CreditCardDbMapper
import data.db.mapper.PaymentTypeDbMapper
import data.db.mapper.UserDbMapper
import data.db.mapper.UserDbMapperImpl
import data.db.mapper.UserEntityMapper
import data.db.mapper.WaitOptionDbMapper
import data.notify.NotifyOptDbMapper
import fr.quarevan.app.data.db.model.AccountLabelOrmLite
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.NotifyOptOrmLite
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite
import fr.quarevan.app.data.db.model.WaitOptOrmLite
import fr.quarevan.app.data.db.room.G7RoomDatabase
import loyalty.LoyaltyVoucherDbMapper
import app.sync.SynchronizeMinimalDataUseCase
import app.sync.UserLoginWithSynchronizationCoordinator
import brand.AppBrand
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.InstanceFactory
import defaults.DefaultsModule
import effect.Effect
import fr.quarevan.app.app.G7App
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment
import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel
import fr.quarevan.app.ui.module.launch.splash.SplashFragment
import fr.quarevan.app.ui.module.launch.splash.SplashViewModel
import fragment.InjectingFragmentFactory
import app.booking.update.GetUpComingBookingsInteractor
import app.booking.update.RemoveBookingInteractor
import bookinghistory.GetBookingHistoryUseCase
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper
import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel
import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2
import mapper.DeleteMessageMapper
import navigation.Navigator
import waitingoption.IsWaitingOptionEnabled
import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import location.LocationPermissionStateHolder
import login.RequireLoginStateFlowInteractor
import modules.AppModule
import monitoring.LogMonitor
import monitoring.Monitor
import navigation.NavigationViewModelFactory
import okhttp3.OkHttpClient
import org.simpleframework.xml.core.Persister
import permission.PermissionHelper
import popup.PopupMessageProvider
import providers.ProvidersModule
import theme.ThemeUiMapper
import uimode.UiModeProvider
import update.InAppUpdateChecker
import javax.inject.Provider
// loyalty area
import app.loyalty.LoyaltyStatusesFragmentFactory
import app.loyalty.LoyaltyStatusesFragmentProvider
import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment
import loyalty.FetchAppLinkUseCase
import app.booking.notice.LoyaltyUserSectionFormatter
import app.booking.notice.NoticeFormatter
import app.loyalty.home.LoyaltyFragmentFactory
import app.loyalty.home.LoyaltyPresenterFactory
import app.loyalty.mapping.LoyaltyMapperDependencies
import app.loyalty.mapping.LoyaltyServicesUiMapper
import app.resources2.LevelLabelMapper
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import loyalty.ContactDetailsUseCase
import loyalty.GetLoyaltyUrlUseCase
import loyalty.SurveyPromptUseCase
import loyalty.UserInfoUseCase
import fr.quarevan.app.ui.module.loyalty.welcome.LoyaltyWelcomeFragment
import fr.quarevan.app.ui.module.loyalty.welcome.WelcomeViewModel
import loyalty.MarkAnimationSeenUseCase
import app.clipboard.ClipboardHelper
import app.error.ErrorMessageMapper
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesFragment
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesViewModel
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromotionCodesUiMapper
import loyalty.GetLoyaltyRewardsUseCase
import app.loyalty.info.ProgramServicesCatalog
import app.ui.enummap.SwitchMapHolder
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoFragment
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoViewModel
import kotlin.coroutines.CoroutineContext
import app.data.api2.ReferentApi
import app.data.mapper.ReferentMapper
import app.environment.EnvironmentStateHolder
import app.partner.ReferentSyncManager
import app.service.EnvironmentUpdateFlowFactory
import app.service.ProfileRepository
import tracing.Tracer
import app.account.ServiceLevelsFetcher
import app.data.api2.ServiceLevelsApi
import app.data.mapper.AvailabilityMapper
import app.data.mapper.BookingMapper
import app.data.mapper.MappingDefaults
import app.data.mapper.PoiTypeMapper
import app.data.mapper.ServiceLevelMapper
import app.partner.ServiceLevelRepositoryImpl
import app.partner.sync.OptionRepository
import app.partner.sync.ServiceLevelDbDataSource
import app.service.LoginService
import app.servicelevel.ServiceLevelEnricher
import dao.AvailabilityDao
import dao.OptionAvailabilityDao
import dao.OptionDao
import dao.ServiceLevelAvailabilityDao
import dao.ServiceLevelDao
import dao.VehicleDao
import data.db.mapper.AvailabilityDbMapper
import data.db.mapper.AvailabilityDbMapperHolder
import data.db.mapper.OptionDbMapper
import data.db.mapper.PoiTypeDbMapper
import fr.quarevan.app.data.db.model.AvailabilityOrmLite
import fr.quarevan.app.data.db.model.OptionAvailabilityOrmLite
import fr.quarevan.app.data.db.model.OptionOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import mixer.VehicleOptionMixer
import tws.StringDelimitedListMapper
import app.account.AccountRepository
import app.data.api2.LoyaltyApi
import app.partner.LoyaltyProvider
import app.partner.LoyaltyRepository
import app.preferences.ShownDatesStore
import app.service.PaymentRepository
import memory.LoyaltyInMemoryDataSource
import app.data.api.ApiUrlFactory
import app.data.api.WalkingGuideApi
import app.data.mapper.WalkingGuideMapper
import app.account.SourceLoader
import app.account.DiscountCodeRepository
import app.data.api2.DiscountCodeApi
import app.di3.RetrofitFactory
import app.service.ReservationService
import kotlinx.coroutines.runBlocking
import app.account.AroundRemoteDataSource
import app.data.api2.PartnerApi
import app.data.api2.TaxiApi
import app.data.mapper.FlagProvider
import app.data.mapper.LocationMapper
import app.data.mapper.TaxiMapper
import app.di.login.TaxiRadarDataCache
import app.di.login.TaxiRadarRepository
import geo.ClockImpl
import app.partner.ForecastRepository
import app.partner.WarningInterstitialRepository
import app.partner.sync.WarningDisplayRuleRepository
import data.db.dao.WarningDisplayRuleDao
import data.db.mapper.IsoDateTimeHolder
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialViewModel
import app.partner.WarningPopupRepository
import app.preferences.PreferencesHolder
import warning.DismissWarningPopupUseCase
import warning.FindWarningPopupUseCase
import app.account.BookingRepository as BookingRemoteDataSource
import app.booking.update.ConfigValue
import app.booking2.BookingCounter
import app.clock.ClockHelper
import app.data.api2.BookingApi
import app.data.api2.FollowApi
import app.data.mapper.AcsErrorMapper
import app.data.mapper.BookingDetailMapper
import app.data.mapper.IntFlagProvider
import app.memory.BookingInMemoryDataSource
import app.model.BookingInfo
import app.model.Option
import app.parsing.ParserHelper
import app.partner.BookingRepositoryImpl
import app.service.RouteSource
import app.service.VehicleService
import app.data.api.ConfigurationApi
import app.data.api.MixedJsonXmlResponseHandler
import app.data.mapper.BffConfigMapper
import app.debug.DebugValuesHolder
import app.di.ConfigurationMapper
import app.partner.LoyaltyLoader
import app.service.CityService
import app.service.ZoneProvider
import countrymodule.CountryRepository
import app.context.AppContextProvider
import app.di.bindings.HandlerFactory
import okhttp3.Interceptor
import app.data.api2.PoiApi
import app.data.mapper.MeetingPointFactory
import app.data.mapper.TwsBooleanHolder
import app.partner.LoginConfigurationRepository
import app.partner.PoiSyncRepository
import app.partner.sync.PartnerSyncRepository
import app.remote.RemotePoiDataSource
import app.service.ChatRepository
import app.service.CityRepository
import dao.CityDao
import dao.CountryDao
import dao.MeetingPointDao
import dao.PartnerCityDao
import dao.PartnerDao
import dao.PartnerMeetingPointDao
import dao.PartnerPoiDao
import dao.PartnerServiceDao
import dao.PartnerServicePartnerMeetingPointDao
import dao.PartnerServiceVehicleDao
import dao.PoiDao
import dao.ScheduleRestrictionDao
import data.db.mapper.CityDbMapper
import data.db.mapper.CountryDbMapper
import data.db.mapper.MeetingPointDbMapper
import data.db.mapper.PartnerDbMapper
import data.db.mapper.PartnerDbMappers
import data.db.mapper.PartnerMeetingPointDbMapper
import data.db.mapper.PoiDbMapper
import data.db.mapper.PoiTypeHolder
import data.db.mapper.ScheduleVehicleDbMappers
import data.db.mapper.UserPoiMeetingPointDbMapper
import data.db.mapper.VehicleDbMapper
import data.schedule.ScheduleRestrictionDbMapper
import database.CityDbDataSource
import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.db.model.CountryOrmLite
import fr.quarevan.app.data.db.model.MeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerCityOrmLite
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerOrmLite
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite
import fr.quarevan.app.data.db.model.PoiOrmLite
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import app.cart.BookingConfirmationUseCase
import app.cart.CartUseCase
import app.cart.SelectVanUseCase
import app.partner.CartRepositoryImpl
import app.account.BookingUpdater

/**
 * The app's dependency graph, written by hand (no annotation processing runs here): it creates
 * the objects of the start path once, through the decompiled factories of the tree where they
 * stand, and hands them on — to the application ([injectG7App]), to the activities through
 * dagger-android's [DispatchingAndroidInjector], and to the fragments through the
 * [InjectingFragmentFactory] (constructor injection).
 *
 * Built by `DaggerInitializer` from its modules, the application, its resources and context.
 */
class AppComponent(
    appModule: AppModule,
    defaultsModule: DefaultsModule,
    providersModule: ProvidersModule,
    private val application: Application,
    private val resources: Resources,
    private val context: Context,
) {
    private val contextHolder = InstanceFactory.create(context) as InstanceFactory<Context>

    // misc: the app's logger hands each record on to Datadog's logger once the start has set it
    private val datadogLogger = app.datadog.DatadogLogger(appModule.provideLogger())
    val logger: Logger = datadogLogger

    private val appBrand: AppBrand = appModule.provideAppBrand()

    private val ioContext: CoroutineContext = defaultsModule.provideIoContext()

    // --- Storage -------------------------------------------------------------------------------

    /** The values set from the debug menu (environment, forced failures). */
    private val debugConfigurationDataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile(DEBUG_CONFIGURATION_STORE) },
        )
    }

    /** The backend's base URL (the debug menu's choice, the production URL otherwise). */
    val baseUrlHolder: BaseUrlHolder by lazy { BaseUrlHolder(debugConfigurationDataStore, resources, logger) }

    /** The ABO client configuration (brand, backend, locale, client name and version). */
    val aboConfig: app.di.bindings.ABOConfig by lazy {
        app.di.bindings.ABOConfigFactory(
            startup.Initializer(appModule),
            Provider { baseUrlHolder },
            dagger.internal.Provider { app.locale.LocaleInfo(java.util.Locale.getDefault()) },
        ).get() as app.di.bindings.ABOConfig
    }

    /** The legacy ORMLite database (the signed-in accounts, their cards, options and labels). */
    private val databaseMigration: DatabaseMigration by lazy {
        app.account.ServiceFactory2(dagger.internal.InstanceFactory.create<Any>(context), Provider<Any> { logger }, 1).get() as DatabaseMigration
    }

    private val roomDatabase: G7RoomDatabase by lazy { RoomDatabaseProvider(contextHolder).get() }

    /** Encrypts the users' logins, passwords and card numbers before the legacy database keeps them. */
    private val encryptionUtils by lazy { EncryptionUtils(context) }

    /** The accounts of the device, in the legacy database. */
    private val userStore: UserRepository by lazy {
        // As the decompiled factory builds it: the DAOs over the legacy database, the mappers, the IO dispatcher.
        val loggerProvider = Provider { logger }
        val migrationProvider = Provider { databaseMigration }
        val migrationHolder = dagger.internal.Provider { databaseMigration }
        val encryption = app.crypto.StateHolder(dagger.internal.Provider { context })
        val accountLabelDbMapperProvider = app.ui.support.SupportProvider(1, encryption, loggerProvider)
        val creditCardDbMapperProvider = data.db.mapper.CreditCardDbMapperProvider(encryption, loggerProvider)
        app.partner.sync.ScreenProviderFactory(
            encryption,
            loggerProvider,
            dao.UserPaymentTypeDaoProvider(migrationHolder, loggerProvider),
            app.payment.PaymentTypeProvider(migrationProvider, loggerProvider),
            app.cart.CartNotifyOptProvider(migrationProvider, loggerProvider),
            database.WaitOptProvider(di.ContextProvider(migrationProvider), loggerProvider),
            dao.UserNotifyOptDaoProvider(loggerProvider, migrationHolder),
            database.UserWaitOptProvider(loggerProvider, di.ContextProvider(migrationProvider), 1),
            dao.UserPoiDaoProvider(loggerProvider, migrationHolder),
            dao.UserPoiMeetingPointDaoProvider(loggerProvider, migrationHolder),
            dao.UserServiceLevelVehicleDaoProvider(loggerProvider, migrationHolder),
            dao.UserPartnerServiceDaoProvider(loggerProvider, migrationHolder),
            Provider { roomDatabase },
            dao.UserDaoProvider(migrationProvider, loggerProvider),
            dao.CreditCardDaoProvider(migrationProvider, loggerProvider),
            creditCardDbMapperProvider,
            dao.AccountLabelDaoProvider(migrationProvider, loggerProvider),
            app.account.AccountDaoProvider(migrationProvider, loggerProvider),
            data.db.mapper.UserDbMapperProvider(Provider { appBrand }, encryption, loggerProvider, accountLabelDbMapperProvider),
            data.db.mapper.UserEntityMapperProvider(Provider { appBrand }, encryption, loggerProvider, accountLabelDbMapperProvider, creditCardDbMapperProvider),
            accountLabelDbMapperProvider,
        ).get() as UserRepository
    }

    /** The signed-in accounts and the connected one. */
    val userRepository: UserAuthRepository by lazy { UserRepositoryImpl(userStore, loginRepository, logger, ioContext) }

    // --- Network -------------------------------------------------------------------------------

    /**
     * A new client builder for each Retrofit instance (`app.di3.HttpClientProvider`): the tracking
     * headers, the app's User-Agent and the HTTP cache.
     */
    private val httpClientBuilderProvider: Provider<OkHttpClient.Builder> = Provider {
        app.di3.HttpClientProvider(
            contextHolder,
            app.di.bindings.PresenterFactory(
                app.settings.SettingsProvider(Provider { settings }),
                AppInfoFactory(contextHolder),
                // Read at each request: the configuration loader's own requests go through this client.
                Provider { object : app.service.CityFlowSource { override fun cityFlow() = configurationRepository.cityFlow() } },
            ),
            HandlerFactory(AppContextProvider(appBrand, appModule.provideAppInfo(context))),
        ).get()
    }

    /** The app's own settings on this device (its installation id). */
    private val settings by lazy { app.settings.Settings(context.getSharedPreferences("settings", Context.MODE_PRIVATE)) }

    private val xmlSerializer by lazy { Persister() }

    private val accountApiProvider: Provider<AccountApi> by lazy {
        RetrofitServiceProviderE(RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider))
    }

    /** The debug switch that makes every first API attempt fail, read from the debug store. */
    private val firstFailOnDoubleTryApiRoutesForced: Flow<Boolean> by lazy {
        debugConfigurationDataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(FIRST_FAIL_ON_DOUBLE_TRY_KEY)] ?: false
        }
    }

    private val apiRequestExecutor: ApiRequestExecutor by lazy {
        ApiRequestExecutor(
            HttpErrorMapper(logger, xmlSerializer, MoshiConverter(Moshi.Builder().build())),
            logger,
            xmlSerializer,
            ioContext,
            DebugFailHandler(firstFailOnDoubleTryApiRoutesForced),
            httpClientBuilderProvider.get().build(),
        )
    }

    private val loginRepository: LoginRepository by lazy {
        LoginRepository(
            accountApiProvider.get(),
            BasicAuth,
            apiRequestExecutor,
            LoyaltyUserMapper(
                logger,
                LoyaltyProgramMapper(resources, VoucherMapper()),
                UserBuilderImpl(CreditCardTypeMapper(), ServiceLevelMapper2),
                TwsBooleanMapper(),
            ),
            IsoDateTimeFormatterFactory().get(),
            XmlConfig(resources, xmlSerializer),
            SerializerHolder(xmlSerializer),
            UserAddressMapper(xmlSerializer, AddressSanitizer(), TwsBooleanMapper()),
        )
    }

    // --- Analytics -------------------------------------------------------------------------------

    private val monitor: Monitor by lazy { LogMonitor(logger) }

    /**
     * Firebase Analytics and AppsFlyer. Both start with tracking off, as the user has not given
     * consent yet: Firebase's collection is disabled by its startup initializer, and AppsFlyer is
     * stopped before its initializer starts it ([appsFlyerDeepLinkManager]); the consent gate
     * ([applyGdprConsent]) switches them on.
     */
    private val tracker: Tracker by lazy {
        val appsFlyer = AppsFlyerFactory.instance.get()
        FirebaseAppsFlyerTracker(
            FirebaseAnalyticsFactory(contextHolder).get(),
            appsFlyer,
            logger,
            context,
        )
    }

    // --- Use cases -----------------------------------------------------------------------------

    private val requireLoginStateFlowInteractor by lazy { RequireLoginStateFlowInteractor(logger, userRepository) }

    /** The minimal synchronization after a login; its steps join as their repositories stand. */
    private val synchronizeMinimalDataUseCase by lazy { SynchronizeMinimalDataUseCase(logger, listOf(configurationRepository::loadCities)) }

    private val userLoginWithSynchronizationCoordinator by lazy {
        UserLoginWithSynchronizationCoordinator(loginRepository, userRepository, synchronizeMinimalDataUseCase, loginConfigurationRepository)
    }

    private val loginUseCase by lazy { LoginUseCase(logger, userLoginWithSynchronizationCoordinator) }

    /** The silent login of the last user at launch (with the other stored accounts as fallbacks). */
    private val logoutUseCase by lazy {
        LogoutUseCase(
            CrashHelper(logger),
            logger,
            LogoutInteractor(logger, userRepository),
            userRepository,
            userLoginWithSynchronizationCoordinator,
        )
    }

    // area: home, the backend's promo banner on home
    val offerBannerUseCase: offers.OfferBannerUseCase by lazy {
        offers.OfferBannerUseCase(Provider { RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(offers.OfferBannerApi::class.java) }, ioContext)
    }

    /** The app's resources (the company number of the blocking launch error among them). */
    val sessionService: SessionService by lazy {
        val resourcesApi = Provider { RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(ResourcesApi::class.java) }
        ResourceRepository(resourcesApi, apiRequestExecutor, roomDatabase.getResourcesDao(), roomDatabase.getWarningMessageDao(), roomDatabase.getWarningPopupDao(), CoroutineScope(SupervisorJob() + ioContext), logger)
    }

    // --- Screens -------------------------------------------------------------------------------

    private val errorViewModelFactory by lazy {
        ErrorPresenterFactory(G7ErrorViewModelProviders(Provider { GetCurrentUserUseCase(logger, userRepository) }, ServiceProvider(Provider { logger }, Provider { sessionService }), Provider { appBrand }, Provider { logger }))
    }

    private val splashViewModelProvider = Provider {
        SplashViewModel(logger, logoutUseCase, appBrand, warningInterstitialRepository, appsFlyerDeepLinkManager.deepLinkStateView)
    }

    private val loginViewModelProvider = Provider {
        LoginViewModel(
            LoginViewModel.Extras(loginSuccessEffect = Effect()),
            logger,
            loginUseCase,
            synchronizeMinimalDataUseCase,
            ErrorResolver(context),
            tracker,
            monitor,
            userRepository.userStateFlow(),
        )
    }

    // --- Loyalty and taxi connect screens (loyalty area) ---

    private val loyaltyStatusesFragmentProvider by lazy {
        LoyaltyStatusesFragmentProvider(
            InstanceFactory.create(ExternalNavigator.LoyaltyComponent()) as InstanceFactory<ExternalNavigator.LoyaltyComponent>,
            LoyaltyStatusesFragmentFactory(
                Provider { GetCurrentUserUseCase(logger, userRepository) },
                Provider { FetchAppLinkUseCase(sessionService, logger) },
                Provider { logger },
            ),
        )
    }

    private val loyaltyPromoCodesViewModelFactory = object : LoyaltyPromoCodesViewModel.Factory {
        override fun create(args: LoyaltyPromoCodesArgs) = LoyaltyPromoCodesViewModel(
            logger,
            args,
            GetLoyaltyRewardsUseCase(logger, loyaltyRepository, sessionService),
            LoyaltyPromotionCodesUiMapper(context, resources, ShortDateFormatterFactory().get()),
            ErrorMessageMapper(resources),
            ClipboardHelper(ClipboardManagerFactory(InstanceFactory.create(context) as InstanceFactory<Context>).get()),
        )
    }

    private val loyaltyHomeFragmentProvider by lazy {
        val levelLabelMapper = LevelLabelMapper(resources)
        val shortDateFormatter = ShortDateFormatterFactory().get()
        LoyaltyFragmentFactory(
            InstanceFactory.create(ExternalNavigator.LoyaltyComponent()) as InstanceFactory<*>,
            LoyaltyPresenterFactory(
                Provider { logger },
                Provider { SurveyPromptUseCase(loyaltyRepository, userRepository, logger) },
                Provider { UserInfoUseCase(logger, loyaltyRepository) },
                Provider { ContactDetailsUseCase(logger, userRepository, sessionService, loyaltyRepository) },
                Provider { GetLoyaltyUrlUseCase(logger, loyaltyRepository) },
                Provider {
                    LoyaltyMapperDependencies(
                        resources,
                        shortDateFormatter,
                        LoyaltyServicesUiMapper(resources),
                        NoticeFormatter(appBrand, resources, LoyaltyUserSectionFormatter(levelLabelMapper, resources), shortDateFormatter, DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
                        levelLabelMapper,
                    )
                },
                Provider { monitor },
            ),
        )
    }

    /** The loyalty alert: a dialog the graph does not build; FragmentInjector sets its provider. */
    private val loyaltyAlertViewModelProvider = Provider {
        loyalty2.LoyaltyAlertFactory(
            app.logout.LocaleHolder({ logger }, { userRepository }),
            Provider { logger },
            loyalty.WalletApi({ logger }, { loyaltyRepository }),
            loyalty.DiscountCodeProvider({ loyaltyRepository }, { userRepository }),
            loyalty2.ResourcesProvider(di.ContextProvider(Provider { resources })),
        ).get() as fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel
    }

    /**
     * Taxi connect: the hail match and the taxis' adaptation, at the backend, as the first
     * build's provider builds it ([app.account.HandlerFactory]): over PartnerApi and HailMatchApi
     * on the backend's XML Retrofit and the AppDependencies of [app.data.mapper.ApiProvider].
     */
    val connectRepository by lazy {
        val retrofitProvider = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider)
        app.account.HandlerFactory(
            requestExecutorFactory(),
            InstanceFactory.create(retrofitProvider.get().create(PartnerApi::class.java)) as InstanceFactory<*>,
            network.HailMatchApiFactory(retrofitProvider),
            app.data.mapper.ApiProvider(
                app.init.Initializer { appModule.provideAppBrand() },
                dalritro.DispatcherProvider { app.text.TitleFormatter(appBrand, resources) },
            ),
        ).get() as app.account.ConnectRepository
    }

    private val g7ConnectViewModelProvider = Provider {
        val amountOfBeacons = fr.quarevan.app.business.g7connect.GetCurrentlyDetectedAmountOfBeaconsInteractor()
        fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel(
            appBrand,
            resources,
            GetCurrentUserUseCase(logger, userRepository),
            app.provider.FetchVersionUseCase(logger, termsRepository),
            fr.quarevan.app.business.g7connect.GetG7ConnectInfoInteractor(logger, context),
            logger,
            fr.quarevan.app.business.g7connect.MarkG7ConnectTutorialAsShownInteractor(logger, context),
            connect.GetG7ConnectDriveCodeFromBeaconsInteractor(beacon.BeaconScanner(context), amountOfBeacons),
            app.logout.ValidateLabelUseCase(logger, userRepository),
            GetBookingDetailInteractor(bookings.GetBookingDetailUseCase(logger, bookingRepository, poiRepository, sessionService)),
            fr.quarevan.app.business.g7connect.OrderWithG7ConnectInteractor(logger, userRepository, connectRepository, bookingRepository),
            GetUserCurrentCreditCardInteractor(logger, userRepository),
            GetReferentUseCase(logger, referentRepository),
            app.injection.TaxiAdaptationUseCase(logger, userRepository, connectRepository),
            fr.quarevan.app.ui.module.g7connect.G7ConnectUiModelMapper(appBrand, resources, summary.SummaryUiMapper(resources)),
            ReferentUiMapper(),
            monitor,
            ErrorMessageMapper(resources),
            form.FormValidator(),
            form.FormErrorMapper(resources),
            amountOfBeacons,
            payment.PaymentTypeMapper(),
            domain.G7ConnectEnabledUseCase(logger, userRepository, configurationRepository),
            geoLocator,
            homemap.MapUiMapper(resources),
        )
    }

    private val g7ConnectFragmentProvider = Provider {
        fr.quarevan.app.ui.module.g7connect.G7ConnectFragment(
            { fragment -> ExternalNavigator(fragment) },
            Provider { fr.quarevan.app.ui.module.common.country.CountryViewModel() },
            g7ConnectViewModelProvider,
            geoLocator,
            keyboard.OpenedKeyboardDetector(),
            summary.SummaryUiStateMapper(),
        )
    }

    /** The logger that the decompiled members injectors read (area: background). */
    val analyticsLogger: Provider<Logger> = Provider { logger }

    /** Fragments with injected fields (FragmentInjector): loyalty area. */
    fun injectFragment(fragment: Fragment) {
        when (fragment) {
            is fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertDialogFragment ->
                fragment.loyaltyAlertViewModelProvider = loyaltyAlertViewModelProvider
            is fr.quarevan.app.ui.module.g7connect.moreinfo.G7ConnectMoreInfoDialogFragment -> // area: background (its injector)
                G7ConnectMoreInfoDialogFragmentInjector(this).inject(fragment)
            // area: addresses (the address search)
            is fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment -> {
                fragment.viewModelFactory = searchAddressViewModelFactory
                fragment.fragmentFactory = fragmentFactory
                fragment.formatter = geoLocator
                fragment.sharedViewModelProvider = Provider { searchViewModel() }
            }
            is fr.quarevan.app.ui.module.paymentcard.host.PaymentCardDialogFragment -> // area: accounts
                fragment.viewModelFactory = object : fr.quarevan.app.ui.module.paymentcard.host.PaymentCardViewModel.ViewModelFactory {
                    override fun create(navArgs: fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs) =
                        fr.quarevan.app.ui.module.paymentcard.host.PaymentCardViewModel(
                            tracker, monitor, app.logout.GetCurrentUserUseCase(logger, userRepository), loginUseCase, logger, navArgs,
                        )
                }
            is app.cardauth.PaymentCardAuthenticationFragment -> { // area: accounts
                fragment.viewModelFactory = cardAuthenticationScreenFactory
                fragment.webAppInterface = fr.quarevan.app.ui.module.paymentcard.cardauthentication.webview.WebAppInterface()
            }
            is changeaccount.ChangeAccountDialog -> // area: accounts
                fragment.viewModelFactory = changeaccount.ChangeAccountViewModelFactory(app.logout.ListUsersUseCase(logger, userRepository), logger)
            is app.ui.passenger.EditPassengerInfoFragment -> { // area: ordering (the passenger sheet)
                fragment.viewModelFactory = app.ui.passenger.EditPassengerInfoFactory(
                    app.ui.passenger.EditPassengerInfoDependencies(
                        Provider { logger },
                        app.di.providers2.MultiProviderFactory(dagger.internal.Provider { appBrand }, dagger.internal.Provider { resources }, 2),
                        app.logout.UpdatePhoneNumberUseCaseProvider(dagger.internal.Provider { logger }, dagger.internal.Provider { userRepository }),
                        Provider { monitor },
                        Provider { app.form.FormField() }, Provider { app.form.FormConfig() }, Provider { 0L },
                    ),
                )
                fragment.sharedPickCountryViewModelProvider = Provider { fr.quarevan.app.ui.module.common.country.CountryViewModel() }
            }
            is dropoff.DropOffInfoFragment -> // area: ordering (the drop-off arrival-time dialog, through its first-commit factory)
                fragment.viewModelFactory = dropoff.DropOffFactory(dropoff.DropOffFactoryHolder(Provider { logger }, dropoff.ResourcesProvider { resources }))
            is app.ui.dialogs.DialogHost -> // area: misc (the coffee interstitial)
                fragment.viewModel = app.ui.dialogs.CoffeeInterstitialViewModel(
                    app.usecase.RefreshUseCase(logger, coffeeInterstitialSource), app.usecase.FetchInfoUseCase(logger, coffeeInterstitialSource),
                    app.ui.dialogs.DalroRaViewModel(), logger,
                )
            is fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment -> // area: misc
                fragment.viewModelFactory = fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialViewModelFactory {
                    fr.quarevan.app.ui.module.tutorial.TutorialViewModel(
                        it, domain.MarkTutorialAsShown(logger, generalDataStore), fr.quarevan.app.ui.module.tutorial.TutorialUiMapper(), monitor,
                        domain.ObserveTutorialInteractor(logger, tutorialRepository), domain.RequireStartupTutorialFlowInteractor(logger, tutorialRepository), logger,
                    )
                }
            is app.vehicle.comparison.VehicleComparisonBottomSheet -> // area: ordering (the comparison sheet)
                fragment.viewModelProvider = object : app.vehicle.comparison.VehicleComparisonViewModel.Factory {
                    override fun create(args: app.vehicle.comparison.VehicleComparisonArgs) = app.vehicle.comparison.VehicleComparisonViewModel(
                        logger, args, app.vehicle.comparison.VehicleComparisonMapper(appBrand, app.vehicle.icons.VehicleIcons, resources),
                        app.di.module.AccountProviderFactory(Provider { logger }, Provider { pricedOffers }).get() as app.di.module.GetServiceLevelsUseCase,
                        app.logout.GetCurrentUserUseCase(logger, userRepository),
                        app.di.module.PaymentProviderFactory(Provider { logger }, Provider { sessionService }).get() as app.di.module.GetVehicleComparisonInfoUseCase,
                    )
                }
        }
    }

    /** The catalogue's offers priced for the cart's ride, with their taxis' ETAs (area: ordering). */
    private val pricedOffers by lazy {
        app.service.AccountRepository(
            serviceLevelRepository, orderRepository, bookingEditionPeakHours, aroundRemoteDataSource.get() as AroundRemoteDataSource, userRepository,
        )
    }

    // --- Home (area: home) ---------------------------------------------------------------------

    private val geoLocator by lazy { GeoLocator(context) }

    private val shouldShowCreditCardWarningUseCase by lazy { ShouldShowCreditCardWarningUseCase(logger) }

    private val homeViewModelFactory = object : HomeViewModel.HomeViewModelFactory {
        override fun create(
            deepLinkCommand: DeepLink.Command?,
            navigationSharedViewModel: EmptyNavigationResult,
            searchAddressViewModel: SearchAddressResultViewModel,
            savedStateHandle: SavedStateHandle,
        ): HomeViewModel {
        val bookingFilter = BookingFilter()
        return HomeViewModel(
            FetchUserUseCase(logger, userRepository),
            BookingListUseCase(bookingRepository, userRepository, logger),
            GetBookingDetailInteractor(bookings.GetBookingDetailUseCase(logger, bookingRepository, poiRepository, sessionService)),
            logger,
            RedirectResolver(logger, bookingFilter),
            GetRatableBookingUseCase(logger),
            GetUserCurrentCreditCardInteractor(logger, userRepository),
            ObserveBookingCountInteractor(logger, bookingRepository),
            shouldShowCreditCardWarningUseCase,
            HasSeenAnimationUseCase(logger, loyaltyRepository),
            ShouldDisplayOnGoingBookingMessageUseCase(logger, bookingFilter),
            LoyaltyPromptUseCase(loyaltyRepository, userRepository, logger),
            ShouldShowTutorialUseCase(),
            SearchAddressesFromQueryUseCase(logger, sourceLoader.geoApiContext),
            GetAddressDetailsUseCase(logger, sourceLoader.geoApiContext),
            geoLocator,
            HomeUiStateMapper(appBrand, resources, CreditCardBrandUiMapper(), AccountNameMapper(), GreenSkinChecker(appBrand, false)),
            BannerUiMapper(resources),
            RequireStartupTutorialFlowUseCase(logger, tutorialRepository),
            searchAddressViewModel,
            deepLinkCommand,
            navigationSharedViewModel,
            savedStateHandle,
        )
        }
    }

    private val reviewLauncher by lazy { ReviewLauncher(context, logger, monitor) }

    /** The connect check of the home map, handed to the screens that show its toggle. */
    val g7ConnectAccessViewModelFactory: homemap.MapViewModel.Factory = homemap.HomeViewModelFactory(
        homemap.HomeDependencies(
            Provider { requireLoginStateFlowInteractor },
            Provider { logger },
            Provider { domain.RefreshRuleUseCase(logger, configurationRepository) },
            Provider { domain.G7ConnectEnabledUseCase(logger, userRepository, configurationRepository) },
            Provider { homemap.MapUiMapper(resources) },
            Provider { geoLocator },
            dagger.internal.Provider { PermissionHelper(context) },
            Provider { tracker },
        )
    )

    // --- Home map (area: home and map/7) ------------------------------------------------

    private val homeMapViewModelFactory =
        fr.quarevan.app.ui.module.home.map.HomeMapViewModel.HomeMapViewModelFactory { orchestrator, navigation, waitingOptionResult ->
            val addressUiMapper = mapaddress.HomeMapAddressUiMapper()
            fr.quarevan.app.ui.module.home.map.HomeMapViewModel(
                waitingresult.WaitingOptionResultHandler(),
                appBrand,
                GetCurrentUserUseCase(logger, userRepository),
                getOrderCartStateInteractor,
                logger,
                cartUseCase,
                partnerPoiSearchUseCase(),
                app.routing.GetUserAddressesUseCase(logger, userRepository),
                app.injection.TaxiSearchUseCase(
                    logger,
                    app.di.login.TaxiRadarService(userRepository, configurationRepository, taxiRadarRepository),
                ),
                preOrderUseCase,
                fr.quarevan.app.business.order.GetTaxiOperatorCityUseCase(logger, userRepository, partnerRepository, geo.ClockImpl()),
                checkIfAddressIsInIleDeFranceUseCase,
                waitingoption.IsWaitingOptionEnabled(logger, appBrand),
                waiting.GetWaitingsOptionsInteractor(logger, userRepository),
                fr.quarevan.app.ui.module.home.map.EtaUiMapper(resources, geo.ClockImpl(), addressUiMapper),
                addressUiMapper,
                app.error.ErrorMessageMapper(resources),
                app.routing.AddressLookupUseCase(logger, poiRepository, placesService),
                monitor,
                resources,
                streetnumber.StreetNumberHandler(),
                address.ValidateAddressInteractor(),
                address.GetEventPoiDisplayRadiusUseCase(logger, configurationRepository),
                mappoi.DisplayingMapPoiHandler(geo.ClockImpl()),
                orchestrator,
                navigation,
                waitingOptionResult,
            )
        }

    /** The pick-up under home's map pointer, built over home's orchestrator (the map and the recap overlay share it). */
    private val addressViewModelFactory by lazy {
        app.injection2.ScreenFactory(
            app.injection2.ComponentDependencies(
                Provider { logger },
                app.routing.AccountDataSource(dagger.internal.Provider { userRepository }),
                app.routing.SessionProvider(dagger.internal.Provider { placesService }, dagger.internal.Provider { logger }),
                app.servicelevel.ServiceLevelFetcherProvider(dagger.internal.Provider { logger }, dagger.internal.Provider { serviceLevelRepository }),
                app.cart.NavigatorProvider(dagger.internal.Provider { logger }, dagger.internal.Provider { orderRepository }),
                app.cart.AccountRepository(dagger.internal.Provider { orderRepository }),
                app.injection2.ResourcesProvider(dagger.internal.Provider { resources }, app.injection2.ContextProvider(dagger.internal.Provider { context })),
            ),
        )
    }

    private val homeMapFragmentProvider = Provider {
        fr.quarevan.app.ui.module.home.map.HomeMapFragment(
            homeMapViewModelFactory,
            orchestrator.HomeStateOrchestratorViewModelProvider { HomeStateOrchestratorViewModel() },
            logger,
            addressViewModelFactory,
            pointerindicator.MapPointerIndicatorViewModelProvider { pointerindicator.MapPointerIndicatorViewModel() },
            fragmentFactory,
            playservices.PlayServicesHelper(),
            PermissionHelper(context),
            geoLocator,
            googlemap.G7GoogleMap(),
            app.ui.dialog.StreetNumberDialogFactory(),
        )
    }

    private val homeFragmentProvider = Provider {
        HomeFragment(
            Provider { // area: accounts, switching account
                AccountSwitcherViewModel(
                    app.logout.ListUsersUseCase(logger, userRepository),
                    app.logout.UserLoginUseCase(logger, userRepository, userLoginWithSynchronizationCoordinator),
                    app.error.ErrorMessageMapper(resources),
                    // area: home, the retry of the minimal data's synchronization after a switch
                    app.sync.IsDataSynchronizedUseCase(logger) { configurationRepository.clearCities() != null },
                    synchronizeMinimalDataUseCase,
                )
            },
            homeViewModelFactory,
            BannerViewModel.Factory { BannerViewModel(offerBannerUseCase) },
            Provider { SearchAddressResultViewModel() },
            Provider { HomeStateOrchestratorViewModel() },
            Provider { EmptyNavigationResult() },
            geoLocator,
            logger,
            fragmentFactory,
            reviewLauncher,
            tracker,
            // area: home, the info banner's second source
            app.di.home.HomeFragmentFactory(app.di.home.HomeComponentHolder(
                Provider { logger }, Provider { networkStateMonitor },
                location.LocationProvider { location.LocationSource(context) }, app.di.home.UserListAction { app.di.home.Actions() },
            )),
        )
    }

    /** The fragments built with constructor arguments; any other one uses its empty constructor. */
    private val fragmentProviders: Map<Class<out Fragment>, Provider<out Fragment>> = mapOf(
        SplashFragment::class.java to Provider { SplashFragment(splashViewModelProvider) },
        LoginFragment::class.java to Provider { LoginFragment(loginViewModelProvider, logger) },
        G7ErrorDialog::class.java to Provider { G7ErrorDialog(errorViewModelFactory, monitor) },
        InterstitialFragment::class.java to Provider { InterstitialFragment(interstitialViewModelProvider, logger) },
        // app/di/switching: SwitchingProvider's two screens over PreOrderViewModelFactory (0: PreOrderViewModel, 1: UnitViewModel)
        app.di.switching.PreOrderViewModelFragment::class.java to Provider {
            app.di.switching.SwitchingProvider(app.di.switching.PreOrderViewModelFactory(Provider { logger }, 0), 0).get() as Fragment
        },
        app.ui.sheet.ViewModelFragment::class.java to Provider {
            app.di.switching.SwitchingProvider(app.di.switching.PreOrderViewModelFactory(Provider { logger }, 1), 1).get() as Fragment
        },
        // loyalty area
        LoyaltyStatusesFragment::class.java to loyaltyStatusesFragmentProvider,
        fr.quarevan.app.ui.module.g7connect.G7ConnectFragment::class.java to g7ConnectFragmentProvider,
        // The phone-country picker, through the first commit's providers
        fr.quarevan.app.ui.module.common.country.PickCountryFragment::class.java to Provider {
            fr.quarevan.app.ui.module.common.country.PickCountryFragmentProvider(
                dagger.internal.InstanceFactory.create<Any>(fr.quarevan.app.ui.module.common.country.PickCountryPresenterFactory(
                    countrymodule.PickCountryViewModelProviders(Provider { logger }, Provider { countries.CountryDataSource() }, Provider { countrymodule.CountryFormatter() }),
                )) as dagger.internal.InstanceFactory<Any>,
                countryRepository as CountryRepository,
                dagger.internal.InstanceFactory.create<Any>(fr.quarevan.app.ui.module.common.country.CountryPresenterFactory()) as dagger.internal.InstanceFactory<Any>,
            ).get() as androidx.fragment.app.Fragment
        },
        fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevelFragment::class.java to Provider {
            fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevelFragment(
                fr.quarevan.app.ui.module.g7connect.servicelevel.ServiceLevelPresenterFactory(
                    connectmodule.G7ConnectViewModelProviders(Provider { logger }, Provider { fr.quarevan.app.ui.module.g7connect.servicelevel.ServiceLevelMapper(resources) }),
                ),
            )
        },
        LoyaltyHomeProFragment::class.java to Provider { loyaltyHomeFragmentProvider.get() as LoyaltyHomeProFragment },
        LoyaltyPromoCodesFragment::class.java to Provider { LoyaltyPromoCodesFragment(ExternalNavigator.LoyaltyComponent(), loyaltyPromoCodesViewModelFactory) },
        LoyaltyServicesInfoFragment::class.java to Provider { LoyaltyServicesInfoFragment(Provider { LoyaltyServicesInfoViewModel(logger, ProgramServicesCatalog(resources, SwitchMapHolder()), loyaltyRepository) }) },
        LoyaltyWelcomeFragment::class.java to Provider { LoyaltyWelcomeFragment(Provider { WelcomeViewModel(logger, MarkAnimationSeenUseCase(logger, loyaltyRepository)) }) },
        // Bookings area
        BookingsFragment::class.java to Provider { BookingsFragment(Navigator.Factory { Navigator(it) }, bookingsViewModelProvider, bookingsViewModel2Provider) },
        // The rating page of a finished ride, through the first commit's providers.
        RateBookingFragment::class.java to Provider {
            app.ui.rating.RateBookingFragmentProvider(
                Provider { logger }, app.review.ReviewLauncherProvider(Provider { reviewLauncher }),
                app.ui.rating.RatingPresenterProvider(app.booking.BookingRepositoryProvider(Provider { logger }, Provider { userRepository }), Provider { logger }),
            ).get() as RateBookingFragment
        },
        fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment::class.java to Provider {
            fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment(ExternalNavigator.LoyaltyComponent(), bookingDetailViewModelFactory)
        },
        // bookings: the booking edition
        fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment::class.java to Provider {
            fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment_Factory(
                InstanceFactory.create(bookingEditionViewModelFactory) as InstanceFactory<*>,
                InstanceFactory.create(
                    fr.quarevan.app.ui.module.booking.edit.BookingEditionDialogFactory(
                        booking.edit.callbacks.ViewModelHolder(InstanceFactory.create(object : viewmodel.AppViewModelFactory.Creator {}) as InstanceFactory<*>),
                    ),
                ) as InstanceFactory<*>,
            ).get() as androidx.fragment.app.Fragment
        },
        // misc: terms of use, credits, licences, support, playlists, tutorial
        TermsOfUseFragment::class.java to Provider { TermsOfUseFragment(termsOfUseViewModelProvider) },
        SupportFragment::class.java to Provider { SupportFragment({ ExternalNavigator(it) }, supportViewModelProvider) },
        fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment::class.java to Provider {
            fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment { args ->
                fr.quarevan.app.ui.module.support.tutorial.SupportTutorialViewModel(
                    logger, tutorialRepository, app.support.tutorial.TutorialCellFactory(appBrand, resources), args,
                )
            }
        },
        fr.quarevan.app.ui.module.music.CityPlaylistsFragment::class.java to Provider {
            fr.quarevan.app.ui.module.music.CityPlaylistsFragment(
                object : fr.quarevan.app.ui.module.music.CityPlaylistsViewModel.CityPlaylistsViewModelFactory {
                    override fun create(navArgs: fr.quarevan.app.ui.module.music.CityPlaylistsNavArgs) =
                        fr.quarevan.app.ui.module.music.CityPlaylistsViewModel(Ld.ObserveCityPlaylistsInteractor(logger, sessionService), logger, ti.CityPlaylistsUiMapper(), navArgs)
                },
                ExternalNavigator.LoyaltyComponent(),
                monitor,
            )
        },
        // misc: the tip screen
        fr.quarevan.app.ui.module.tip.TipFragment::class.java to Provider {
            fr.quarevan.app.ui.module.tip.TipFragment { args ->
                fr.quarevan.app.ui.module.tip.TipViewModel(
                    logger, tipRepository, app.logout.GetCurrentUserUseCase(logger, userRepository),
                    renrenor.TipPresenterProvider(dagger.internal.Provider { resources }).get() as fr.quarevan.app.ui.module.tip.TipPresenter, args,
                )
            }
        },
        fr.quarevan.app.ui.module.terms.credits.CreditsFragment::class.java to Provider {
            fr.quarevan.app.ui.module.terms.credits.CreditsFragment(Provider { app.kiosk.button.CreditsViewModel(logger) })
        },
        fr.quarevan.app.ui.module.terms.licenses.LicensesFragment::class.java to Provider {
            ui.licenses.LicensesFragmentFactory(ui.licenses.WarningAnalyticsProvider(Provider { logger })).get() as androidx.fragment.app.Fragment
        },
        // debug tools: the design sandbox and its dialog gallery
        app.debug.design.DebugDesignFragment::class.java to Provider {
            app.debug.design.DebugDesignFragment(app.debug.design.DebugDesignViewModelProvider(logger)) { app.debug.Navigator(it) }
        },
        debug.designdialogs.DebugDesignDialogsFragment::class.java to Provider {
            debug.designdialogs.DebugDesignDialogsFragment(debug.designdialogs.DebugDesignDialogsViewModelFactory { logger })
        },
        HomeFragment::class.java to homeFragmentProvider, // area: home
        fr.quarevan.app.ui.module.home.map.HomeMapFragment::class.java to homeMapFragmentProvider, // area: home map
        // area: ordering (the order launcher sheet, a child of home)
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment(dalroRaViewModelProvider)
        },
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment(
                selectTripDateViewModelFactory, picker.DateAndTimePickerInitializer(),
            )
        },
        // area: ordering (the order recap sheet, in home's overlay)
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment(
                fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel.Factory {
                    fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel(
                        logger, orderRepository, bookingConfirmationUseCase, app.error.ErrorMessageMapper(resources), resources,
                        cartUseCase, preOrderUseCase,
                        app.cart.ValidateDiscountCodeUseCase(logger, userRepository, placesService, discountCodeRepository), // area: ordering
                        app.usecase.ShouldShowUseCase(logger, coffeeInterstitialSource),
                        app.logout.ValidateLabelUseCase(logger, userRepository), userRepository, // area: ordering
                    )
                },
                orchestrator.HomeStateOrchestratorViewModelProvider { orchestrator.HomeStateOrchestratorViewModel() },
                logger,
            )
        },
        // area: ordering (the pre-order overlay, from the recap, and its passenger count sheet)
        fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment({
                fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexViewModel(
                    logger, cartUseCase, preOrderUseCase, orderRepository, serviceLevelRepository,
                    locationPermissionStateHolder,
                    fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderPresenter(resources),
                    app.error.ErrorMessageMapper(resources),
                )
            }, g7ConnectAccessViewModelFactory, addressViewModelFactory, Provider { HomeStateOrchestratorViewModel() })
        },
        app.ui.passengercount.PassengerCountFragment::class.java to Provider {
            app.ui.passengercount.PassengerCountFragment(
                app.ui.passengercount.PassengerCountViewModelFactory(app.ui.passengercount.PassengerCountComponent(Provider { logger })),
            )
        },
        // area: ordering (the recap overlay on the map: a later ride's date, warnings, the zen price)
        fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment(
                fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel.VallaNiaModelFactory { orchestrator, navigation ->
                    fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel(
                        logger, GetCurrentUserUseCase(logger, userRepository), app.cart.GetOrderCartStateInteractor(orderRepository),
                        cartUseCase, preOrderUseCase, findWarningPopupUseCase, dismissWarningPopupUseCase,
                        app.servicelevel.ShouldShowFetcher(logger),
                        app.cart.GetG7ZenVehiclePriceUseCase(logger, app.cart.EstimatePriceUseCase(logger, bookingEditionPeakHours, serviceLevelRepository), serviceLevelRepository),
                        fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayMapper(resources), app.error.ErrorMessageMapper(resources),
                        navigation, orchestrator,
                    )
                },
                addressViewModelFactory,
                Provider { HomeStateOrchestratorViewModel() },
                Provider { EmptyNavigationResult() },
                tracker,
            )
        },
        // area: ordering (the payment choice sheet, from the recap)
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceDialogFragment::class.java to Provider {
            fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceDialogFragment {
                fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceFragment(
                    it, logger, GetUserCurrentCreditCardInteractor(logger, userRepository), app.error.ErrorMessageMapper(resources), resources,
                )
            }
        },
        // area: bookings (the edition's vehicle picker)
        vehiclepicker.VehiclePickerDialog::class.java to Provider {
            vehiclepicker.VehiclePickerDialog(vehicle.GetVehicle(logger, serviceLevelRepository))
        },
        // area: ordering (the vehicle option sheet, from the recap)
        vehicleoptions.VehicleOptionsDialog::class.java to Provider {
            vehicleoptions.VehicleOptionsDialog(
                object : vehicleoptions.VehicleOptionsViewModel.Factory {
                    override fun create(args: vehicleoptions.VehicleOptionsArgs) = vehicleoptions.VehicleOptionsViewModel(
                        usecase.GetVehicleUseCase(logger, orderRepository, serviceLevelRepository), logger,
                        fr.quarevan.app.ui.module.home.map.EtaUiMapper(resources, geo.ClockImpl(), mapaddress.HomeMapAddressUiMapper()),
                        args,
                    )
                },
            )
        },
        // area: ordering (the driver instructions, from the recap)
        sh.DriverInstructionsFragment::class.java to Provider {
            sh.DriverInstructionsFragment(
                object : sh.DriverInstructionsViewModel.Factory {
                    override fun create(args: sh.DriverInstructionsArgs) = sh.DriverInstructionsViewModel(
                        logger, GetCurrentUserUseCase(logger, userRepository), sh.SettingsItem(resources, appBrand),
                        app.form.AddressField, app.form.FormErrorMapper(resources), 300L, args,
                    )
                },
            )
        },
        app.account2.AccountFragment::class.java to Provider { // area: accounts
            app.account2.AccountFragment(menuViewModelFactory, g7ConnectAccessViewModelFactory, didomiEventListenerFactory, didomi)
        },
        fr.quarevan.app.ui.module.personaldata.PersonalDataFragment::class.java to Provider { // area: accounts
            personaldata.PersonalDataFragmentProvider(personalDataViewModelProvider).get() as fr.quarevan.app.ui.module.personaldata.PersonalDataFragment
        },
        fr.quarevan.app.ui.module.user.list.AccountListFragment::class.java to Provider { // area: accounts
            app.wrappers.AccountListFragmentProvider(accountListFragmentFactory, 0).get() as fr.quarevan.app.ui.module.user.list.AccountListFragment
        },
        fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment::class.java to Provider { // area: accounts
            fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment(accountLabelViewModelFactory)
        },
        fr.quarevan.app.ui.module.user.add.AddAccountFragment::class.java to Provider { // area: accounts
            fr.quarevan.app.ui.module.user.add.AddAccountFragment(addAccountViewModelProvider, logger)
        },
        app.paymentcard.PaymentCardFragment::class.java to Provider { // area: accounts
            app.paymentcard.PaymentCardFragment(paymentCardViewModelFactory, tracker)
        },
        fr.quarevan.app.ui.module.profile.AboProfileFragment::class.java to Provider { // area: accounts
            fr.quarevan.app.ui.module.profile.AboProfileFragment(
                profileViewModelProvider,
                Provider { fr.quarevan.app.ui.module.common.country.CountryViewModel() },
                fr.quarevan.app.ui.module.profile.PickCountryNavigator.PickCountryNavigatorFactory { fr.quarevan.app.ui.module.profile.PickCountryNavigator(it) },
                logger,
            )
        },
        // area: order tracking
        fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment::class.java to Provider {
            fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment(
                navigator.ExternalNavigator.ExternalNavigatorComponent { navigator.ExternalNavigator(it) },
                fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel.Factory(
                    bookingRepository, logger, resources, RemoveBookingInteractor(logger, bookingRepository),
                    { withQuoteData, mainInfoContext -> maininfo.MainInfoMapper(resources, withQuoteData, mainInfoContext) },
                    GetCurrentUserUseCase(logger, userRepository), monitor,
                    guide.MeetingPointGuideUseCase(logger, walkingGuideApi) { app.model.Environment.PROD },
                    bookinghistory.TripListUseCase(logger, bookingRepository),
                    app.flow.ResourceFlowUseCase(sessionService, logger),
                    app.booking.update.LoadBookingInteractor(logger, bookingRepository),
                ),
                Provider { jalvilin.TaxiMapViewModel(geo.ClockImpl(), jalvilin.TaxiMarkerComputer(), jalvilin.TaxiLocationHistory(geo.ClockImpl())) },
                geoLocator,
                object : fr.quarevan.app.ui.module.ordertracking.TrackingMapController.TrackingMapControllerFactory {
                    override fun create(context: Context) =
                        fr.quarevan.app.ui.module.ordertracking.TrackingMapController(context, PermissionHelper(context))
                },
            )
        },
        fr.quarevan.app.ui.module.walkingguide.WalkingGuideFragment::class.java to Provider { // area: order tracking
            fr.quarevan.app.ui.module.walkingguide.WalkingGuideFragment(
                fr.quarevan.app.ui.module.walkingguide.WalkingGuideViewModel.Factory(walkingGuideApi, { app.model.Environment.PROD }, logger),
            )
        },
        // area: addresses
        fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment::class.java to Provider {
            fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment(logger, addressListViewModelFactory)
        },
        fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment::class.java to Provider {
            fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment(
                alriVioViewModelFactory, Provider { searchViewModel() }, Provider { userlist.UserListViewModel() },
            )
        },
        // the recent addresses: the addresses of the last rides
        fr.quarevan.app.ui.module.address.recent.RecentAddressesFragment::class.java to Provider {
            fr.quarevan.app.ui.module.address.recent.RecentAddressesFragment(Provider {
                fr.quarevan.app.ui.module.address.recent.RecentAddressesViewModel(logger, GetBookingHistoryUseCase(logger, bookingRepository))
            })
        },
        // look on the map: the pointer's address, the saved addresses' and POIs' markers
        fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment::class.java to Provider {
            fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment(
                fr.quarevan.app.ui.module.lookonmap.LookOnMapViewModel.ViewModelFactory { args ->
                    fr.quarevan.app.ui.module.lookonmap.LookOnMapViewModel(
                        logger, app.routing.ReverseGeocodeUseCase(placesService, logger),
                        partnerPoiSearchUseCase(),
                        app.di.providers2.PoiByIdUseCase(logger, poiRepository), getUserAddressesUseCase,
                        address.GetEventPoiDisplayRadiusUseCase(logger, configurationRepository),
                        fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModelMapper(mappoi.DisplayingMapPoiHandler(geo.ClockImpl())),
                        PermissionHelper(context), geoLocator, args,
                    )
                },
                app.di.providers2.PoiByIdUseCase(logger, poiRepository),
            )
        },
        // the address search's panels: the user's addresses and the POIs of a category
        app.searchaddress.di.UserAddressFragment::class.java to Provider {
            app.searchaddress.di.UserAddressFragment { navArgs ->
                app.searchaddress.di.UserAddressViewModel(logger, navArgs, getUserAddressesUseCase, app.searchaddress.di.UserAddressMapper(context, resources))
            }
        },
        poi.PoiFragment::class.java to Provider {
            poi.PoiFragment(object : poi.SearchPoiViewModel.Factory {
                override fun create(mode: poi.PoiMode, navArgs: fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs) = poi.SearchPoiViewModel(
                    logger, mode, navArgs, poi.PoiResourceMapper(resources, app.error.ErrorMessageMapper(resources)),
                    partnerPoiSearchUseCase(),
                )
            }, pickcity.PickCityViewModel.Factory { pickcity.PickCityViewModel(partnerRepository, userRepository) })
        },
        // area: kiosk
        fr.quarevan.app.ui.module.kiosk.KioskFragment::class.java to Provider {
            fr.quarevan.app.ui.module.kiosk.KioskFragment(kioskRepository, tracker, logger)
        },
    )

    // --- misc: terms of use ------------------------------------------------------------
    /** The terms of use of the BFF (GET terms): their text and the version to accept. */
    val termsRepository: PaymentSource by lazy {
        TermsFetcher(
            ApiTerms(apiRequestExecutor, ApiUrlFactory(baseUrlHolder), MixedJsonXmlResponseHandler(MoshiConverter(Moshi.Builder().build()))),
        )
    }
    val termsAcceptanceCheckUseCase by lazy { TermsAcceptanceCheckUseCase(logger, appBrand, termsRepository, userRepository) }
    val acceptTermsUseCase by lazy { AcceptTermsUseCase(logger, userRepository) }
    private val termsOfUseViewModelProvider = Provider { TermsOfUseViewModel(logger, FetchTermsOfUseUseCase(logger, termsRepository)) }

    // --- misc: tip -----------------------------------------------------------------------
    /** The tip: offered or not, the maximum and default amounts (configuration), sending one. */
    val tipRepository: RideSource by lazy {
        TipRepositoryImpl(
            configurationRepository,
            UserProfileRepository(accountApiProvider.get(), apiRequestExecutor, SerializerHolder(xmlSerializer), BasicAuth),
        )
    }

    // --- misc: support -------------------------------------------------------------------
    private val supportViewModelProvider = Provider {
        SupportViewModel(
            GetFaqLinkUseCase(logger, roomDatabase.getResourcesDao()),
            GetCurrentUserUseCase(logger, userRepository),
            GetReferentUseCase(logger, referentRepository),
            logger,
            monitor,
            SupportCellMapper(appBrand, resources),
            ReferentUiMapper(),
        )
    }

    // --- area: addresses (favourite addresses) ---------------------------------------------
    private val userAddressApi by lazy { partnerRetrofit.create(app.data.api2.UserAddressApi::class.java) }
    val getUserAddressesUseCase by lazy { app.routing.GetUserAddressesUseCase(logger, userRepository) }
    val deleteUserAddressUseCase by lazy { app.routing.DeleteUserAddressUseCase(logger, userRepository, userAddressApi, apiRequestExecutor) }
    private val addressListViewModelFactory by lazy {
        object : fr.quarevan.app.ui.module.user.addresses.list.AddressListViewModel.ViewModelFactory {
            override fun create(args: fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesArgs) =
                fr.quarevan.app.ui.module.user.addresses.list.AddressListViewModel(
                    logger, args, getUserAddressesUseCase, app.routing.ShowOnlyAccountAddressesInteractor(logger, userRepository),
                    deleteUserAddressUseCase,
                    fr.quarevan.app.ui.module.user.addresses.list.AddressUiMapper(addresslist.AddressListResources(resources)),
                )
        }
    }

    /** The saved-address screen, from its arguments (through AlriVioViewModelFactoryLambda). */
    private val alriVioViewModelFactory = fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel.Factory { args, _, _ ->
        fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel(
            args,
            logger, resources, getUserAddressesUseCase, placesService, deleteUserAddressUseCase,
            app.alrivio.AddressDetailViewModelProvider(app.addresslist.AddressListResourcesProvider(resources)).get()
                as fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailResources,
        )
    }

    /** The address search: its screen's view model, for a pick-up or a drop-off. */
    private val searchAddressViewModelFactory = object : fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel.Factory {
        override fun create(
            selectionContext: fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs.SelectionContext,
            userSession: app.model.AddressDetails?,
        ) = fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel(
            appBrand, selectionContext, userSession, logger,
            app.logout.GetCurrentUserUseCase(logger, userRepository), getUserAddressesUseCase, getUserAddressesUseCase,
            waitingoption.IsWaitingOptionEnabled(logger, appBrand), di.factory.IsEventsPoiEnabled(logger, configurationRepository),
            fr.quarevan.app.ui.module.searchaddress.SearchAddressUiMapper(appBrand, resources),
        )
    }

    /** The address search's predictions and details, through the Google web services. */
    private fun searchViewModel() = app.search.SearchViewModel(
        logger,
        app.routing.SearchAddressesUseCase(logger, sourceLoader.geoApiContext),
        GetAddressDetailsUseCase(logger, sourceLoader.geoApiContext),
        fr.quarevan.app.ui.module.home.map.EtaUiMapper(resources, geo.ClockImpl(), mapaddress.HomeMapAddressUiMapper()),
    )

    val fragmentFactory: InjectingFragmentFactory by lazy { InjectingFragmentFactory(fragmentProviders, logger) }

    // --- Activities ----------------------------------------------------------------------------

    private val locationPermissionStateHolder by lazy { LocationPermissionStateHolder(PermissionHelper(context)) }

    private val popupMessageProvider by lazy { PopupMessageProvider() }

    private val inAppUpdateChecker by lazy {
        InAppUpdateChecker(providersModule.provideAppUpdateManager(context), logger)
    }

    private val navigationActivityInjector = AndroidInjector.Factory<NavigationActivity> {
        AndroidInjector { activity -> injectNavigationActivity(activity) }
    }

    // bookings: the ride summary dialog's view model factory
    private val summaryDialogInjector = AndroidInjector.Factory<app.args.SummaryDialog> {
        AndroidInjector { dialog ->
            dialog.viewModelFactory = app.args.ComponentFactory(
                app.args.ComponentHolder(app.args.SummaryModelProvider { resources }, Provider { logger }),
            )
        }
    }

    // area: ordering: the waiting-option picker, its view model and the opener's result view model
    private val selectOrderWaitingOptionInjector =
        AndroidInjector.Factory<fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionDialogFragment> {
            AndroidInjector { dialog ->
                dialog.viewModelFactory = object : fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionViewModel.Factory {
                    override fun create(
                        args: fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs,
                        resultSharedViewModel: waitingoption.WaitingOptionResultViewModel,
                    ) = fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionViewModel(
                        logger,
                        fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.WaitingOptionMapper(resources),
                        args,
                        resultSharedViewModel,
                    )
                }
                dialog.sharedViewModelProvider =
                    fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SharedViewModelProvider { waitingoption.WaitingOptionResultViewModel() }
            }
        }

    // bookings: the summary page's view model factory, the dialog's
    private val summaryFragmentInjector = AndroidInjector.Factory<app.summary.SummaryFragment> {
        AndroidInjector { fragment ->
            fragment.viewModelFactory = app.args.ComponentFactory(
                app.args.ComponentHolder(app.args.SummaryModelProvider { resources }, Provider { logger }),
            )
        }
    }

    // bookings: the ratable-booking dialog's view model and navigator
    private val bookingRatableDialogInjector = AndroidInjector.Factory<fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment> {
        AndroidInjector { dialog ->
            dialog.adapterFactory = navigator.ExternalNavigator.LoyaltyComponent()
            dialog.viewModelFactory = fr.quarevan.app.ui.module.booking.rating.RatingPresenterFactory(
                ratingmodule.BookingRatingDependencies(
                    Provider { FetchUserUseCase(logger, userRepository) },
                    Provider { bookings.GetBookingDetailUseCase(logger, bookingRepository, poiRepository, sessionService) },
                    Provider { logger },
                    Provider { fr.quarevan.app.ui.module.booking.rating.RatingUiMapper(resources) },
                    Provider { deleteUserAddressUseCase },
                    Provider { app.booking.update.BookingClearUseCase(logger, bookingRepository) },
                    Provider { app.booking.update.ProvidedValues(logger, userRepository) },
                ),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val androidInjector: DispatchingAndroidInjector<Any> by lazy {
        DispatchingAndroidInjector_Factory.newInstance<Any>(
            mapOf(
                NavigationActivity::class.java to
                    Provider { navigationActivityInjector as AndroidInjector.Factory<*> },
                // bookings: the ride summary dialog, built without arguments by its caller
                app.args.SummaryDialog::class.java to Provider { summaryDialogInjector as AndroidInjector.Factory<*> },
                app.summary.SummaryFragment::class.java to Provider { summaryFragmentInjector as AndroidInjector.Factory<*> },
                // bookings: the ratable-booking dialog
                fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment::class.java to
                    Provider { bookingRatableDialogInjector as AndroidInjector.Factory<*> },
                // ordering: the waiting-option picker
                fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionDialogFragment::class.java to
                    Provider { selectOrderWaitingOptionInjector as AndroidInjector.Factory<*> },
                // ordering: the waiting option's details, its members injector
                fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail.WaitingOptionDetailsFragment::class.java to
                    Provider {
                        AndroidInjector.Factory<fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail.WaitingOptionDetailsFragment> {
                            WaitingOptionDetailsFragmentInjector(this)
                        } as AndroidInjector.Factory<*>
                    },
            ),
            emptyMap(),
        )
    }

    fun injectG7App(g7App: G7App) {
        g7App.dispatchingAndroidInjector = androidInjector
    }

    private fun injectNavigationActivity(activity: NavigationActivity) {
        activity.inAppUpdateChecker = inAppUpdateChecker
        activity.dispatchingAndroidInjector = androidInjector
        activity.fragmentFactory = fragmentFactory
        activity.monitor = monitor
        activity.viewModelFactory = NavigationViewModelFactory(requireLoginStateFlowInteractor, ThemeUiMapper(), resources)
        activity.locationPermissionStateHolder = locationPermissionStateHolder
        activity.popupMessageProvider = popupMessageProvider
        activity.uiModeProvider = UiModeProvider(application.resources)
        activity.accessibilityManager = AccessibilityManagerFactory(contextHolder).get()
    }

    // --- Start-up initializers (androidx.startup, after DaggerInitializer) ---------------------

    /** The scope of the application's own work; the start-up initializers launch in it. */
    private val applicationScope: CoroutineScope = defaultsModule.provideApplicationScope(logger)
        .also { coroutine.ApplicationScope.scope = it } // area: accounts (the account list's deletions)

    /** The general preferences (file "general"), where the legacy SharedPreferences move to. */
    val generalDataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("general") })
    }

    /**
     * The legacy storage brought up to date: the legacy preferences (the app's default
     * SharedPreferences file) and its cache file move into [generalDataStore], and the legacy
     * database is opened at its current schema.
     */
    private val legacyDatabaseMigration: LegacyDatabaseMigration by lazy {
        val legacyPreferencesName = "${context.packageName}_preferences"
        LegacyDatabaseMigration(
            PreferencesMigration(
                context.getSharedPreferences(legacyPreferencesName, Context.MODE_PRIVATE),
                context.getSharedPreferences("${context.packageName}_cache", Context.MODE_PRIVATE),
                appModule.provideAppInfo(context),
                SharedPreferencesMigration(context, legacyPreferencesName),
                generalDataStore,
            ),
            databaseMigration,
        )
    }

    private val appLifecycleObserver by lazy { AppLifecycleObserver(logger) }

    fun injectLegacyDatabaseMigrationInitializer(initializer: LegacyDatabaseMigrationInitializer) {
        initializer.legacyDatabaseMigration = legacyDatabaseMigration
        initializer.applicationCoroutineScope = applicationScope
        initializer.coroutineContext = ioContext
    }

    fun injectProcessLifecycleObserverInitializer(initializer: ProcessLifecycleObserverInitializer) {
        initializer.appLifeCycleObserver = appLifecycleObserver
    }

    /**
     * The repositories that keep their data in step once started. The payment-card repository
     * is a stand-in (stubs/main): no class of the tree implements its interface.
     */
    fun injectRepositoryInitializer(initializer: RepositoryInitializer) {
        initializer.loyaltyRepository = loyaltyRepository
        initializer.orderRepository = orderRepository
        initializer.partnerRepository = partnerRepository
        initializer.paymentCardRepository = PaymentCardRepository()
        initializer.poiRepository = poiRepository
        initializer.referentRepository = referentRepository
        initializer.resourceRepository = sessionService
        initializer.serviceLevelRepository = serviceLevelRepository
    }

    // --- Press kiosk (kiosk) -------------------------------------------------------------------

    /** The press titles of the content server and the ones downloaded (filesDir/press). */
    val downloadRepository: app.auth.DownloadRepository by lazy {
        app.auth.DownloadRepositoryImpl(context, baseUrlHolder, applicationScope, ioContext)
    }

    /** The kiosk's titles: download, delete, the room they take, the eviction of the oldest. */
    val kioskRepository by lazy { app.partner.KioskRepositoryImpl(downloadRepository, sessionService, tracker, monitor) }

    fun injectKioskInitializer(initializer: fr.quarevan.app.startup.KioskInitializer) {
        initializer.kioskManager = downloadRepository
    }

    /** kiosk: the content SDK, its auth server under the content server at the app's base URL (press/auth/). */
    fun startPressSdk() {
        applicationScope.launch(ioContext) {
            sdk.core.AppContainer.init(context, sdk.core.IMConfig(serverUrl = baseUrlHolder.baseUrl() + "/press/"))
        }
    }

    // --- Background: consent, tracking, attribution deep links (bg) ---------------------------

    /** The consent SDK's process-wide instance (a stand-in, stubs/main/io/didomi). */
    val didomi: io.didomi.sdk.Didomi get() = DidomiProvider.Holder.INSTANCE.get()

    private val networkStateMonitor by lazy {
        app.network2.NetworkStateMonitor(ConnectivityManagerFactory(contextHolder).get(), applicationScope)
    }

    /**
     * Tracking follows the consent: Firebase's collection and AppsFlyer are switched from the
     * vendors' consent once the consent SDK is ready, then on each change of the user's status.
     */
    private val analyticsConsentChecker by lazy {
        app.partner.AnalyticsInitFactory(
            FirebaseAnalyticsFactory(contextHolder), Provider { logger }, Provider { app.model.DidomiAppsIdentifier() }, contextHolder,
        ).get() as app.partner.AnalyticsConsentChecker
    }

    private val applyGdprConsent by lazy { app.gdpr.ApplyGdprConsent(logger, analyticsConsentChecker) }

    /** Without AppsFlyer's consent, AppsFlyer is stopped before its initializer starts it. */
    val appsFlyerDeepLinkManager by lazy {
        val appsFlyer = AppsFlyerFactory.instance.get()
        if (!analyticsConsentChecker.isVisible()) appsFlyer.stop(true, context)
        app.deeplink.AppsFlyerDeepLinkManager(appsFlyer, context, app.deeplink.ServiceProvider<fr.quarevan.app.ui.base.deeplink.ResourceDeepLinkFactory>(InstanceFactory.create(resources), 0).get(), logger)
    }

    fun injectDidomiInitializer(initializer: fr.quarevan.app.startup.DidomiInitializer) {
        initializer.consentListener = networkStateMonitor
        initializer.consentLogger = logger
        initializer.applicationCoroutineScope = applicationScope
        applicationScope.launch {
            app.consent.ConsentProvider(didomi).consentChanges().collect { applyGdprConsent(Unit) }
        }
    }

    /** Push messages: Firebase's messaging service hands each one to this dispatcher. */
    val messageDispatcher: app.messaging.MessageDispatcher by lazy { app.messaging.AppMessageDispatcher(logger) }

    fun injectAppsflyerInitializer(initializer: fr.quarevan.app.startup.AppsflyerInitializer) {
        initializer.appsflyerSupervisor = appsFlyerDeepLinkManager
    }

    // --- Background, SDKs (misc): Datadog's start-up and its consent ---

    /** What the Datadog set-up needs; its consent observer follows the Datadog vendor's consent. */
    val datadogSetup by lazy {
        val resourcesHolder = InstanceFactory.create(resources) as InstanceFactory<Resources>
        val sessionHolder = di.ContextProvider(app.partner.SessionHolderFactory(Provider { logger }, dagger.internal.Provider { applicationScope }))
        app.datadog.ContextProviderFactory(
            contextHolder,
            Provider { datadogLogger },
            app.datadog.ResourceProviderFactory(app.session.SessionFactory({ logger }, { baseUrlHolder }), resourcesHolder),
            app.datadog.ResourcesServiceFactory(resourcesHolder, 0),
            di.ContextProvider(app.datadog.SessionProviderFactory(sessionHolder, Provider { logger })),
            Provider { logger },
        ).get() as app.datadog.DatadogSetup
    }

    fun injectDatadogInitializer(initializer: fr.quarevan.app.startup.DatadogInitializer) {
        initializer.datadogInitializer = datadogSetup
    }

    // --- sync ---

    /** When each kind of reference data was last synced, per user (DataStore file "environment"). */
    private val environmentStateHolder: EnvironmentStateHolder by lazy {
        EnvironmentStateHolder(PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("environment") }))
    }

    private val environmentUpdateFlowFactory: EnvironmentUpdateFlowFactory by lazy {
        EnvironmentUpdateFlowFactory(environmentStateHolder, userRepository)
    }

    private val tracer: Tracer by lazy { Tracer(logger) }

    /** The company referent of the signed-in account: GET contactInt/ into the Room table referent. */
    val referentRepository: ProfileRepository by lazy {
        val referentMapper = ReferentMapper()
        val referentApi = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(ReferentApi::class.java)
        ReferentSyncManager(
            logger,
            app.account.ReferentRepository(referentApi, apiRequestExecutor, BasicAuth, referentMapper),
            app.partner.sync.ReferentRepository(roomDatabase, referentMapper),
            userRepository,
            tracer,
            applicationScope,
        )
    }

    // --- loyalty ---

    /**
     * The user's loyalty programme and promotion codes, from the backend (GET profile/, GET loyaltyCodes/),
     * or the sample programme of [app.account.FakeAccountRepository] while the debug menu's dummy loyalty
     * code switch is on ([LoyaltyDataSourceFactory]).
     */
    private val loyaltyDataSource: AccountRepository by lazy {
        val loyaltyApi = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(LoyaltyApi::class.java)
        LoyaltyDataSourceFactory(
            app.account.UseCaseFactory(
                RetrofitServiceProviderE(RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider)),
                dagger.internal.DelegateFactory<LoyaltyApi>().also { dagger.internal.DelegateFactory.setDelegate(it, InstanceFactory.create(loyaltyApi)) },
                app.data.mapper.ResourcesProvider(InstanceFactory.create(resources) as InstanceFactory<*>),
                request.RequestExecutorFactory(
                    Provider { HttpErrorMapper(logger, xmlSerializer, MoshiConverter(Moshi.Builder().build())) },
                    Provider { logger },
                    Provider { DebugFailHandler(firstFailOnDoubleTryApiRoutesForced) },
                ),
            ),
            Provider { debugValuesHolder },
        ).get() as AccountRepository
    }

    /** The loyalty programme, its promotion and the flags of the loyalty prompts already shown. */
    val loyaltyRepository: PaymentRepository by lazy {
        LoyaltyRepository(
            userRepository,
            LoyaltyProvider(roomDatabase.getResourcesDao()),
            ShownDatesStore(generalDataStore),
            loyaltyDataSource,
            LoyaltyInMemoryDataSource(),
            applicationScope,
        )
    }

    // --- netmisc ---

    /** The BFF's walking guides (GET walking-guides), their pictures on the backend base URL. */
    val walkingGuideApi: WalkingGuideApi by lazy {
        WalkingGuideApi(
            apiRequestExecutor,
            ApiUrlFactory(baseUrlHolder),
            MoshiConverter(Moshi.Builder().build()),
            app.data.mapper.HandlerProvider(Provider { baseUrlHolder }).get() as WalkingGuideMapper,
        )
    }

    /** Home map: whether a pick-up lies in Île-de-France, by the backend's address check. */
    val checkIfAddressIsInIleDeFranceUseCase: CheckIfAddressIsInIleDeFranceUseCase by lazy {
        val addressApi = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(AddressApi::class.java)
        CheckIfAddressIsInIleDeFranceUseCase(logger, apiRequestExecutor, addressApi)
    }

    /** Home map: the Google web services' address and Maps key (Google's and the app's until set). */
    val googleServicesSettings: GoogleServicesSettings by lazy { GoogleServicesSettings(debugConfigurationDataStore) }

    /**
     * The reverse geocoding of map positions through Google's Geocoding API, at the address and
     * with the key of [googleServicesSettings].
     */
    internal val sourceLoader: SourceLoader by lazy {
        GeoApiContextFactory.instance = GeoApiContextFactory(googleServicesSettings)
        // Not through app.account.PlacesFactory: the Places client it takes can't be created on
        // this host (Places.createClient needs Java 21's MatchException; the JVM here is 17).
        SourceLoader(GeoApiContextFactory.instance.get())
    }

    /** A provider of backend request executors, as the decompiled repository providers take it. */
    private fun requestExecutorFactory() = request.RequestExecutorFactory(
        Provider { HttpErrorMapper(logger, xmlSerializer, MoshiConverter(Moshi.Builder().build())) },
        Provider { logger },
        Provider { DebugFailHandler(firstFailOnDoubleTryApiRoutesForced) },
    )

    /**
     * Discount codes checked against a ride (GET discountCode/), over a Retrofit of the backend
     * that reads its XML with SimpleXML (the reply entity is the SimpleXML `RDiscountCode`).
     */
    val discountCodeRepository: ReservationService by lazy {
        val retrofit = RetrofitFactory.createRetrofit(
            url = runBlocking { baseUrlHolder.baseUrl() },
            client = httpClientBuilderProvider.get().build(),
            useXml = false,
            useJson = false,
        )
        app.account.ClientFactory(requestExecutorFactory(), network.DiscountCodeApiFactory(Provider { retrofit })).get() as DiscountCodeRepository
    }

    // --- servicelevel ---

    private val serviceLevelMapper by lazy { ServiceLevelMapper(AvailabilityMapper(), ServiceLevelMapper2, MappingDefaults()) }

    /** Names and describes the service levels and vehicles from the app's resources. */
    private val serviceLevelEnricher by lazy { ServiceLevelEnricher(sessionService) }

    private val vehicleOptionMixer by lazy { VehicleOptionMixer() }

    private val optionMappers by lazy {
        val stringDelimitedListMapper = StringDelimitedListMapper()
        BookingMapper(
            OptionDbMapper(PoiTypeDbMapper(), stringDelimitedListMapper),
            PoiTypeMapper(),
            stringDelimitedListMapper,
            AvailabilityDbMapper(logger),
            AvailabilityMapper(),
        )
    }

    /** GET serviceLevels/ on the backend: the levels with their vehicles, and the ride options. */
    private val serviceLevelsFetcher by lazy {
        app.account.InteractorFactory(
            app.di3.RetrofitServiceProviderB(app.di3.RetrofitProviderA(app.di3.SourceCollectorA(baseUrlHolder), httpClientBuilderProvider)),
            requestExecutorFactory(),
            app.data.mapper.MapperProvider(),
            enrich.ServiceLevelEnricherFactory(Provider { sessionService }),
            booking.BookingMapperFactory(Provider { logger }),
            option.ServiceLevelOptionsFactory(),
        ).get() as ServiceLevelsFetcher
    }

    /** The users' service levels in the legacy database. */
    private val serviceLevelDbDataSource by lazy {
        val accountLabelDbMapper = AccountLabelDbMapper(encryptionUtils, logger)
        ServiceLevelDbDataSource(
            logger,
            ServiceLevelDao(logger, ServiceLevelOrmLite::class.java, databaseMigration),
            VehicleDao(logger, VehicleOrmLite::class.java, databaseMigration),
            UserServiceLevelVehicleDao(logger, UserServiceLevelVehicleOrmLite::class.java, databaseMigration),
            AvailabilityDao(logger, AvailabilityOrmLite::class.java, databaseMigration),
            ServiceLevelAvailabilityDao(logger, ServiceLevelAvailabilityOrmLite::class.java, databaseMigration),
            AvailabilityDbMapperHolder(AvailabilityDbMapper(logger)),
            vehicleOptionMixer,
            serviceLevelEnricher,
            UserDbMapper(appBrand, encryptionUtils, logger, accountLabelDbMapper, LoyaltyVoucherDbMapper(), ServiceLevelMapper2),
            ioContext,
        )
    }

    /** The ride options of the catalogue in the legacy database. */
    private val optionRepository by lazy {
        OptionRepository(
            OptionDao(logger, OptionOrmLite::class.java, databaseMigration),
            OptionAvailabilityDao(logger, OptionAvailabilityOrmLite::class.java, databaseMigration),
            optionMappers.optionDbMapper,
            optionMappers,
            AvailabilityDbMapper(logger),
        )
    }

    /** The service levels of the signed-in user, synced with the backend once started. */
    val serviceLevelRepository: LoginService by lazy {
        app.partner.ServiceBundleFactory(
            Provider { logger },
            app.environment.EnvironmentStateHolderProvider { environmentStateHolder },
            app.update.EnvironmentUpdateFlowFactoryProvider { environmentUpdateFlowFactory },
            app.mapper.ServiceLevelMapperProvider { serviceLevelMapper },
            app.account.ServiceLevelsFetcherProvider { serviceLevelsFetcher },
            Provider { userRepository },
            dagger.internal.Provider { serviceLevelDbDataSource },
            app.local.OptionRepositoryProvider { optionRepository },
            Provider { roomDatabase },
            app.tracing.TracerProvider { tracer },
            Provider { applicationScope },
        ).get() as ServiceLevelRepositoryImpl
    }

    // --- taxis ---

    /**
     * Taxis and partner cars around a point, and the ETAs of vehicle offers, over the backend's
     * XML Retrofit (built as for AccountApi) and [apiRequestExecutor]; results are reused while
     * they are young and near enough ([TaxiRadarDataCache]).
     */
    private val aroundRemoteDataSource by lazy {
        val retrofit = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get()
        app.account.ProviderFactory(
            request.RequestExecutorFactory(
                Provider { HttpErrorMapper(logger, xmlSerializer, MoshiConverter(Moshi.Builder().build())) },
                Provider { logger },
                Provider { DebugFailHandler(firstFailOnDoubleTryApiRoutesForced) },
            ),
            InstanceFactory.create(retrofit.create(PartnerApi::class.java)) as InstanceFactory<*>,
            app.di3.RetrofitServiceProviderC(app.di3.RetrofitProviderA(app.di3.SourceCollectorA(baseUrlHolder), httpClientBuilderProvider)),
            app.data.mapper.StorageProvider(),
        )
    }

    /** As the decompiled factory builds it: the brand, a clock, the cache of recent answers, the taxis' source. */
    val taxiRadarRepository: TaxiRadarRepository by lazy {
        app.di.login.LoginProviderFactory(
            startup.Initializer(appModule),
            di.ContextProvider(app.di.login.ClockProviderFactory()),
            aroundRemoteDataSource,
            Provider { logger },
        ).get() as TaxiRadarRepository
    }
    // --- interstitial ---

    /** The warning interstitials at launch: the resources' warnings with their display rules. */
    private val warningInterstitialRepository: WarningInterstitialRepository by lazy {
        app.partner.PartnerFactory(
            dagger.internal.Provider { ForecastRepository(sessionService, logger) },
            app.partner.sync.RouteProviderFactory(data.db.provider.RouteProvider({ databaseMigration }, { logger })),
            Provider { logger },
        ).get() as WarningInterstitialRepository
    }

    private val interstitialViewModelProvider: Provider<InterstitialViewModel> = Provider {
        InterstitialViewModel(logger, warningInterstitialRepository)
    }

    /** Which warning pop-ups of the resources the user has seen (one flag per pop-up id). */
    private val warningPopupRepository by lazy { WarningPopupRepository(PreferencesHolder(generalDataStore)) }

    /** The warning pop-up to show when a service level is ordered from a favourite pickup. */
    val findWarningPopupUseCase by lazy { FindWarningPopupUseCase(logger, sessionService, warningPopupRepository) }

    /** Marks a warning pop-up as seen. */
    val dismissWarningPopupUseCase by lazy { DismissWarningPopupUseCase(logger, warningPopupRepository) }

    /** The coffee interstitial's source (area: misc). */
    private val coffeeInterstitialSource by lazy { app.usecase.CoffeeInterstitialSource(generalDataStore, userRepository, resources) }

    /** The tutorial sections of the backend, over a JSON Retrofit (area: misc/4). */
    val tutorialRepository: app.account.TutorialRepository by lazy {
        app.account.StoreFactory(
            content.TutorialApiFactory(Provider {
                RetrofitFactory.createRetrofit(
                    url = runBlocking { SourceCollectorB(baseUrlHolder).collect() },
                    client = httpClientBuilderProvider.get().build(),
                    useXml = false,
                    useJson = true,
                )
            }),
            app.data.mapper.RepositoryProvider(Provider { baseUrlHolder }),
            0,
        ).get() as app.account.TutorialRepository
    }

    // --- bookings ---

    /**
     * The bookings' calls on the backend: list, state and history over the XML Retrofit (built as
     * for AccountApi), the live follow over a JSON one (the follow service answers JSON), both
     * through [apiRequestExecutor].
     */
    private val bookingRemoteDataSource: BookingRemoteDataSource by lazy {
        val bookingRetrofit = RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider)
        val followRetrofit = Provider {
            RetrofitFactory.createRetrofit(
                url = runBlocking { SourceCollectorB(baseUrlHolder).collect() },
                client = httpClientBuilderProvider.get().build(),
                useXml = false,
                useJson = true,
            )
        }
        app.account.ScreenFactory(
            network.BookingApiFactory(bookingRetrofit),
            network.FollowApiFactory(followRetrofit),
            // The updates' own client (longer timeouts) joins with the shared client headers of
            // HttpClientProvider; until then they go through the same client as the reads.
            bookingapi.SecondaryBookingApiFactory(bookingRetrofit),
            requestExecutorFactory(),
            app.data.mapper.ClientProvider(
                startup.Initializer(appModule),
                app.data.mapper.StorageProvider(),
                app.data.mapper.ReaderProvider(),
                app.booking.update.ConfigProvider(),
            ),
        ).get() as BookingRemoteDataSource
    }

    /**
     * The ride options the bookings are read against: the catalogue's options in the legacy
     * database, each under the code sent in the booking's attributes ([CampaignRule.value]).
     * No waiting-option catalogue is kept on the device, so a booking's waiting option stays
     * unmatched.
     */
    private val bookingOptionSource: RouteSource by lazy {
        object : RouteSource {
            override fun routes(): ArrayList<Option> =
                optionRepository.getOptions().mapTo(ArrayList()) { rule ->
                    Option(code = rule.value ?: rule.id, label = rule.label, price = rule.price, isDefault = false)
                }

            override fun alternativeRoutes(): ArrayList<BookingInfo> = ArrayList()
        }
    }

    /**
     * The user's bookings: list, history pages, one booking, its polled follow-up, changes and
     * cancellation, with the counts of upcoming and ratable bookings.
     */
    val bookingRepository: VehicleService by lazy {
        app.partner.ProfileViewFactory(
            Provider { bookingOptionSource },
            Provider { serviceLevelDbDataSource },
            Provider { BookingInMemoryDataSource() },
            Provider { userRepository },
            app.account.ChatRepositoryProvider(Provider { bookingRemoteDataSource }),
            dagger.internal.Provider { BookingCounter() },
            Provider { applicationScope },
        ).get() as BookingRepositoryImpl
    }

    // --- config ---

    /** The values set from the debug menu: the debug DataStore, and its switches read synchronously. */
    internal val debugValuesHolder: DebugValuesHolder by lazy {
        DebugValuesHolder(
            debugConfigurationDataStore,
            context.getSharedPreferences(DEBUG_CONFIGURATION_STORE, Context.MODE_PRIVATE),
            logger,
        )
    }

    /** The app configuration: the BFF's (GET configurations), kept in the Room table configuration. */
    val configurationRepository: CityService by lazy {
        val bffConfigMapper = BffConfigMapper(IsoDateTimeFormatterFactory().get())
        app.partner.DeviceStoreFactory(
            Provider { applicationScope },
            app.api.ConfigurationApiProvider(Provider {
                ConfigurationApi(
                    apiRequestExecutor,
                    ApiUrlFactory(baseUrlHolder),
                    bffConfigMapper,
                    MixedJsonXmlResponseHandler(MoshiConverter(Moshi.Builder().build())),
                )
            }),
            app.mapper.BffConfigMapperProvider(Provider { bffConfigMapper }),
            Provider { roomDatabase },
            app.settings.PreferenceStoreProvider(Provider { debugValuesHolder }),
        ).get() as LoyaltyLoader
    }

    /** The countries (ISO codes named in the device's language); France by default. */
    val countryRepository: ZoneProvider by lazy { CountryRepository() }

    // --- partners ---

    /** The login configuration of each account (Room login_configuration, peak_hour, peak), kept at each login. */
    private val loginConfigurationRepository: LoginConfigurationRepository by lazy {
        LoginConfigurationRepository(roomDatabase, userRepository)
    }

    /** The backend's XML Retrofit (as for AccountApi) for the partner and POI endpoints. */
    private val partnerRetrofit by lazy { RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get() }

    /** The search among the partners' POIs, as the decompiled factory builds it. */
    private fun partnerPoiSearchUseCase() = app.wiring.StateFactoryProvider(
        Provider { logger }, Provider { userRepository }, Provider { partnerRepository }, Provider { poiRepository },
    ).get() as app.di.providers2.PartnerPoiSearchUseCase

    private val partnerUserDao by lazy { UserDao(logger, UserOrmLite::class.java, databaseMigration) }

    private val partnerServiceDao by lazy { PartnerServiceDao(logger, PartnerServiceOrmLite::class.java, databaseMigration) }

    /** The partners of the users in the legacy database (partners, services, cities, countries), as the decompiled factory builds them. */
    private val partnerDbDataSource by lazy {
        val loggerProvider = Provider { logger }
        val migrationProvider = Provider { databaseMigration }
        val partnerDbMapperProvider = data.db.mapper.PartnerDbMapperProvider()
        val scheduleVehicleDbMappersProvider = data.db.mapper.ScheduleVehicleDbMappersProvider()
        app.partner.sync.PresenterProviderFactory(
            database.VehicleProvider(migrationProvider, loggerProvider, 1),
            dao.UserDaoProvider(migrationProvider, loggerProvider),
            dao.PartnerDaoProvider(migrationProvider, loggerProvider),
            dao.PartnerServiceDaoProvider(migrationProvider, loggerProvider),
            dao.PartnerCityDaoProvider(loggerProvider, migrationProvider),
            dao.PartnerServiceVehicleDaoProvider(loggerProvider, migrationProvider),
            dao.UserPartnerServiceDaoProvider(loggerProvider, dagger.internal.Provider { databaseMigration }),
            dao.ScheduleRestrictionDaoProvider(migrationProvider, loggerProvider),
            dao.CityDaoProvider(loggerProvider, migrationProvider),
            data.db.dao.CountryDaoProvider(loggerProvider, migrationProvider),
            partnerDbMapperProvider,
            scheduleVehicleDbMappersProvider,
            data.db.mapper.CityDbMapperProvider(),
            data.db.mapper.PartnerDbMappersProvider(
                Provider { partnerDbMapperProvider.get() as data.db.mapper.PartnerDbMapper },
                Provider { scheduleVehicleDbMappersProvider.get() as ScheduleVehicleDbMappers },
            ),
        ).get() as app.partner.sync.PartnerRepository
    }

    /**
     * The partners of the signed-in user: GET hub/partners/ into the legacy database when the
     * backend's partner date of the account changes, GET partners/partnerSvc/ for the services
     * serving a ride.
     */
    val partnerRepository: CityRepository by lazy {
        app.partner.PartnerRepository(
            countryRepository,
            logger,
            environmentStateHolder,
            app.partner.sync.ServiceProviderFactory(dao.CityDaoProvider({ logger }, { databaseMigration }), data.db.mapper.CityDbMapperProvider()).get() as CityDbDataSource,
            partnerDbDataSource,
            app.account.ServiceFactory(
                InstanceFactory.create(partnerRetrofit.create(PartnerApi::class.java)) as InstanceFactory<*>,
                requestExecutorFactory(),
                app.data.mapper.ViewModelProvider(app.data.mapper.ConfigProvider(Provider { logger }), Provider { logger }),
                0,
            ).get() as app.account.PartnerRepository,
            tracer,
            environmentUpdateFlowFactory,
            userRepository,
            applicationScope,
        )
    }

    /** The partners' POIs and meeting points of the users in the legacy database. */
    private val partnerPoiDbDataSource by lazy {
        val loggerProvider = Provider { logger }
        val migrationProvider = Provider { databaseMigration }
        app.partner.sync.ControllerProviderFactory(
            dao.PartnerPoiDaoProvider(loggerProvider, migrationProvider),
            dao.PartnerMeetingPointDaoProvider(migrationProvider, loggerProvider),
            dao.PartnerServiceDaoProvider(migrationProvider, loggerProvider),
            dao.PartnerServicePartnerMeetingPointDaoProvider(loggerProvider, migrationProvider),
            dao.UserDaoProvider(migrationProvider, loggerProvider),
            dao.UserPartnerServiceDaoProvider(loggerProvider, dagger.internal.Provider { databaseMigration }),
            dao.PartnerServicePartnerMeetingPointDaoProvider(loggerProvider, migrationProvider),
            data.db.mapper.PoiTypeHolderProvider(),
        ).get() as PartnerSyncRepository
    }

    /**
     * The POIs of the signed-in user: the operator's (GET address/poiList/) once a day, and the
     * partners' (GET hub/pois/) once a day while the login configuration enables them, kept in the
     * legacy database.
     */
    val poiRepository: ChatRepository by lazy {
        val poiDao = PoiDao(logger, PoiOrmLite::class.java, databaseMigration)
        val meetingPointDao = MeetingPointDao(logger, MeetingPointOrmLite::class.java, databaseMigration)
        val poiDbMapper = PoiDbMapper(PoiTypeDbMapper())
        val g7PoiDbDataSource = app.partner.sync.PoiRepository(
            partnerUserDao,
            poiDao,
            meetingPointDao,
            UserPoiDao(logger, UserPoiOrmLite::class.java, databaseMigration),
            UserPoiMeetingPointDao(logger, UserPoiMeetingPointOrmLite::class.java, databaseMigration),
            configurationRepository,
            poiDbMapper,
            MeetingPointDbMapper(),
            UserPoiMeetingPointDbMapper(),
            logger,
            CrashHelper(logger),
            debugValuesHolder,
        )
        val twsBooleanMapper = TwsBooleanMapper()
        val poiRemoteSource = app.account.PoiRepository(
            partnerRetrofit.create(PoiApi::class.java),
            apiRequestExecutor,
            BasicAuth,
            MeetingPointFactory(AddressSanitizer(), TwsBooleanHolder(twsBooleanMapper), PoiTypeMapper()),
            PoiTypeMapper(),
            twsBooleanMapper,
        )
        // As the decompiled factory builds it (the brand ABO, the IO dispatcher).
        app.partner.MainViewModelFactory(
            Provider { logger },
            Provider { configurationRepository },
            app.partner.PricingSourceProvider(Provider { loginConfigurationRepository }),
            Provider { userRepository },
            app.tracing.TracerProvider(Provider { tracer }),
            app.local.VehicleStoreProvider(Provider { g7PoiDbDataSource }),
            app.local.ShiftSourceProvider(Provider { partnerPoiDbDataSource }),
            app.account.ShiftRepositoryProvider(Provider { RemotePoiDataSource(poiRemoteSource, g7PoiDbDataSource, partnerPoiDbDataSource, partnerUserDao, poiDao, meetingPointDao, poiDbMapper) }),
            app.environment.EnvironmentStateHolderProvider(Provider { environmentStateHolder }),
            app.module.BrandModule(),
            app.update.EnvironmentUpdateFlowFactoryProvider(Provider { environmentUpdateFlowFactory }),
            Provider { applicationScope },
        ).get() as PoiSyncRepository
    }

    // --- cart ---

    /**
     * The order being put together (the cart, in memory; emptied when the signed-in user changes)
     * with its pre-order (GET dispo/) and confirmation (PUT booking/) sent by [bookingUpdater].
     */
    val orderRepository: app.service.BookingRepository by lazy {
        CartRepositoryImpl(
            userRepository,
            bookingUpdater,
            applicationScope,
            serviceLevelRepository,
        )
    }

    /** Sets the parts of the cart, in the order asked. */
    val cartUseCase by lazy {
        CartUseCase(logger, orderRepository, app.routing.AddressLookupUseCase(logger, poiRepository, placesService))
    }

    /** Confirms the order (PUT booking/); a GP account whose terms version changed logs in again. */
    val bookingConfirmationUseCase by lazy {
        BookingConfirmationUseCase(logger, appBrand, userRepository, userLoginWithSynchronizationCoordinator, orderRepository)
    }

    /** The van of the cart's kind that seats the passengers, from the user's service levels. */
    val selectVanUseCase by lazy { SelectVanUseCase(logger, orderRepository, serviceLevelRepository) }

    // --- updater ---

    /**
     * The pre-order (GET dispo/) and the confirmation (PUT booking/) of the cart, over the
     * backend's XML Retrofit (built as for AccountApi) and a backend request executor, as the
     * first build's provider builds it ([app.account.CoordinatorFactory]): its mapper
     * ([app.data.mapper.SettingsProvider]) has both flags on, so a Zen answer is no error and the
     * showcased vehicle id is read.
     */
    private val bookingUpdater by lazy {
        app.account.CoordinatorFactory(
            startup.Initializer(appModule),
            requestExecutorFactory(),
            app.data.mapper.SettingsProvider(
                app.init.Initializer { appModule.provideAppBrand() },
                dalritro.DispatcherProvider { app.text.TitleFormatter(appBrand, resources) },
                app.booking.update.ConfigProvider(),
                app.datadog.ServiceFactory(Provider { debugValuesHolder }, 1),
                app.injection3.DebugEnabledFlagFactory(Provider { debugValuesHolder }),
            ),
            app.di3.RetrofitServiceProviderC(app.di3.RetrofitProviderA(app.di3.SourceCollectorA(baseUrlHolder), httpClientBuilderProvider)),
            network.BookingApiFactory(RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider)),
        ).get() as BookingUpdater
    }

    // --- Bookings area: the bookings screens --------------------------------------------------

    private val bookingsUiMapperFactory: BookingsUiMapper.Factory = fr.quarevan.app.ui.module.booking.bookings.BookingsModuleFactory(
        owners.BookingUpdaterOwner(
            Provider { logger },
            Provider { resources },
            InstanceFactory.create(maininfo.MainInfoMapper.MainInfoMapperFactory { withQuoteData, mainInfoContext ->
                maininfo.MainInfoMapper(resources, withQuoteData, mainInfoContext)
            }) as InstanceFactory<*>,
        ),
    )

    private val isWaitingOptionEnabled by lazy { IsWaitingOptionEnabled(logger, appBrand) }

    /** The ride history. */
    private val bookingsViewModelProvider = fr.quarevan.app.ui.module.booking.bookings.BookingsPresenter_Factory(
        Provider { logger },
        Provider { GetBookingHistoryUseCase(logger, bookingRepository) },
        Provider { GetCurrentUserUseCase(logger, userRepository) },
        Provider { isWaitingOptionEnabled },
        InstanceFactory.create(bookingsUiMapperFactory) as InstanceFactory<BookingsUiMapper.Factory>,
    )

    // --- bookings: the booking detail ---

    private val bookingDetailViewModelFactory: fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel.ViewModelFactory =
        fr.quarevan.app.ui.module.booking.detail.BookingDetailPresenterFactory(app.booking.navigation.BookingDetailDependencies(
            Provider { logger },
            Provider { bookings.GetBookingDetailUseCase(logger, bookingRepository, poiRepository, sessionService) },
            Provider { GetCurrentUserUseCase(logger, userRepository) },
            Provider { NoticeFormatter(appBrand, resources, LoyaltyUserSectionFormatter(LevelLabelMapper(resources), resources), ShortDateFormatterFactory().get(), DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) },
            Provider { RemoveBookingInteractor(logger, bookingRepository) },
            Provider {
                app.routing.DeleteUserAddressUseCase(
                    logger, userRepository,
                    RetrofitProviderB(SourceCollectorB(baseUrlHolder), httpClientBuilderProvider).get().create(app.data.api2.UserAddressApi::class.java),
                    apiRequestExecutor,
                )
            },
            Provider {
                app.cart.EstimatePriceUseCase(
                    logger,
                    app.cart.IsDuringPeakHoursUseCase(logger, app.partner.PeakRepositoryImpl(roomDatabase, app.di.PeakRoomMapper())),
                    serviceLevelRepository,
                )
            },
            Provider { guide.RequireWalkingGuideFlowInteractor(logger, walkingGuideApi) { app.model.Environment.PROD } },
            Provider { isWaitingOptionEnabled },
            app.booking.navigation.BookingDetailViewModelProvider(
                InstanceFactory.create(maininfo.MainInfoMapper.MainInfoMapperFactory { withQuoteData, mainInfoContext ->
                    maininfo.MainInfoMapper(resources, withQuoteData, mainInfoContext)
                }) as InstanceFactory<*>,
                dagger.internal.Provider { resources },
            ),
            Provider { DeleteMessageMapper(resources) },
            Provider { monitor },
            Provider { tracker },
        ))

    // bookings: the booking edition's view model
    private val bookingEditionViewModelFactory = object : fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel.Factory {
        override fun create(bookingId: String, waitingOptionResultViewModel: waitingoption.WaitingOptionResultViewModel) =
            fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel(
                waitingresult.WaitingOptionResultHandler(),
                appBrand,
                GetCurrentUserUseCase(logger, userRepository),
                termsAcceptanceCheckUseCase,
                booking.GetBookingDetail(logger, bookings.GetBookingDetailUseCase(logger, bookingRepository, poiRepository, sessionService)),
                coffee.IsCoffeeAvailable(logger, userRepository),
                logger,
                booking.GetAvailableVehicles(logger, serviceLevelRepository),
                bookingEditionPeakHours,
                vehicle.GetVanSizesForOrder(serviceLevelRepository),
                vehicle.GetVehicle(logger, serviceLevelRepository),
                poi.GetPoi(logger, poiRepository),
                address.GetUserAddress(logger, getUserAddressesUseCase),
                estimate.EstimateTrip(logger, app.cart.EstimatePriceUseCase(logger, bookingEditionPeakHours, serviceLevelRepository)),
                booking.UpdateBooking(logger, userRepository, bookingRepository, orderRepository, placesService),
                user.ValidateReferenceLabel(logger, userRepository),
                GetReferentUseCase(logger, referentRepository),
                isWaitingOptionEnabled,
                waiting.GetWaitingOptions(logger, userRepository),
                brilaNoPresenterFactory.get() as fr.quarevan.app.ui.module.booking.edit.BrilaNoUiMapper,
                app.error.ErrorMessageMapper(resources),
                vansize.VanSizePickerArgsMapper(),
                BookingEditionPoiMapper(),
                reference.ReferenceAlertUiMapper(resources),
                ReferentUiMapper(),
                BookingEditionPassengerNameMapper(),
                monitor,
                city.RequireParisCityInteractor(logger, partnerRepository),
                BookingEditionResourcesInteractor(logger, sessionService),
                bookingId,
                waitingOptionResultViewModel,
            )
    }
    /** The booking edition's texts, a new mapper for each edition screen. */
    private val brilaNoPresenterFactory by lazy {
        booking.edit.callbacks.BrilaNoPresenterFactory(
            dagger.internal.Provider { resources },
            mapper.BookingMapperProvider(Provider { logger }),
            dagger.internal.Provider { appBrand },
            timezone.PartnerTimeZoneWarningProvider(Provider { resources }, Provider { app.zone.TimeZoneWarningChecker() }),
            zone.TimeZoneDisplayMapperProvider(),
            dagger.internal.Provider { DateTimeFormatter.ofPattern("EEEE d MMMM", java.util.Locale.FRENCH) },
            dagger.internal.Provider { DateTimeFormatter.ofPattern("HH:mm", java.util.Locale.FRENCH) },
        )
    }
    private val bookingEditionPeakHours by lazy {
        app.cart.IsDuringPeakHoursUseCase(logger, app.partner.PeakRepositoryImpl(roomDatabase, app.di.PeakRoomMapper()))
    }

    /** The upcoming bookings. */
    private val bookingsViewModel2Provider = fr.quarevan.app.ui.module.booking.bookings.BookingsListPresenter_Factory(
        InstanceFactory.create(bookingsUiMapperFactory) as InstanceFactory<BookingsUiMapper.Factory>,
        Provider { logger },
        Provider { GetCurrentUserUseCase(logger, userRepository) },
        Provider { GetUpComingBookingsInteractor(logger, bookingRepository) },
        Provider { RemoveBookingInteractor(logger, bookingRepository) },
        Provider { isWaitingOptionEnabled },
        Provider { DeleteMessageMapper(resources) },
        Provider { monitor },
        Provider { tracker },
    )
    // --- Accounts: the account menu; HomeFragment adds AccountFragment, built from these ---

    /** One per process: a deep link's direction waits there for the menu's view model. */
    private val menuDeeplinkHandler by lazy { app.account2.SharedFlowHolder() }

    internal val menuViewModelFactory: app.account2.MenuViewModel.Factory by lazy {
        val mapper = app.account2.AccountMenuMapper(appBrand, resources, app.vehicle.greenskin.GreenSkinChecker(appBrand, false))
        object : app.account2.MenuViewModel.Factory {
            override fun create(link: fr.quarevan.app.ui.base.deeplink.DeepLink?, navigationSharedViewModel: app.provider2.EmptyNavigationResult) =
                app.account2.MenuViewModel(
                    app.logout.FetchUserUseCase(logger, userRepository), logger, appBrand, menuDeeplinkHandler,
                    Ld.IsMusicEnabled(logger, configurationRepository), yd.IsKioskEnabled(logger, configurationRepository),
                    yd.IsKioskOpen(logger, configurationRepository), yd.ShouldShowKioskAsNew(logger, configurationRepository),
                    LogoutInteractor(logger, userRepository), Qd.IsTipEnabled(logger, configurationRepository), mapper,
                    app.booking.update.ObserveBookingCountInteractor(bookingRepository), tracker, context,
                    link, navigationSharedViewModel,
                )
        }
    }

    internal val didomiEventListenerFactory by lazy { consent.DidomiEventListenerFactory() }

    /** The personal-data screen: log out, delete the account, the consents it applies. */
    private val personalDataViewModelProvider = personaldata.PersonalDataViewModelProvider(
        usecases.GetCurrentUserUseCaseProvider(Provider { logger }, Provider { userRepository }),
        error.ErrorMessageMapperProvider(Provider { resources }),
        account.SaveUserUseCaseProvider(Provider { logger }, Provider { userRepository }),
        Provider { applyGdprConsent },
        dagger.internal.Provider { LogoutInteractor(logger, userRepository) },
        logging.LoggerProvider(Provider { logger }),
        dagger.internal.Provider { context },
    )

    // --- ordering (ORD): the order sheets' view models and use cases ---

    /** How far ahead a later ride may be booked (the configuration's booking window). */
    val getOrderLaterRules by lazy { app.cart.GetOrderLaterRules(logger, configurationRepository) }

    /** The order cart as it changes, with its partner. */
    val getOrderCartStateInteractor by lazy { app.cart.GetOrderCartStateInteractor(orderRepository) }

    // --- area: addresses: the address service (saved addresses, places, reverse geocoding) ---
    private val placesService: app.service.PlacesService by lazy {
        app.partner.UserAddressRepository(
            userRepository,
            app.partner.sync.DatabaseServiceFactory(Provider { roomDatabase }).get() as app.partner.sync.AddressDataSource,
            app.account.UserAddressRepository(
                apiRequestExecutor, api.BasicAuth, userAddressApi,
                UserAddressMapper(xmlSerializer, AddressSanitizer(), TwsBooleanMapper()),
            ),
            sourceLoader,
            app.partner.sync.CacheProviderFactory(Provider { roomDatabase }).get() as app.partner.sync.AddressRepository,
            configurationRepository,
            tracer,
            poiRepository,
        )
    }

    /** The pre-order (GET dispo/) of the order cart. */
    val preOrderUseCase by lazy {
        app.cart.PreOrderUseCase(
            logger, userRepository, placesService, orderRepository,
            payment.GetUserCurrentCreditCardInteractor(logger, userRepository),
        )
    }

    /** The order launcher sheet. */
    private val dalroRaViewModelProvider = Provider {
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel(
            fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaUiStateMapper(appBrand, resources),
            cartUseCase, GetUpComingBookingsInteractor(logger, bookingRepository), preOrderUseCase,
            getOrderCartStateInteractor, userRepository, orderRepository, serviceLevelRepository,
            app.error.ErrorMessageMapper(resources),
            cart.RideOptionSet(
                getOrderCartStateInteractor,
                fr.quarevan.app.business.order.GetTaxiOperatorCityUseCase(logger, userRepository, partnerRepository, geo.ClockImpl()),
            ),
        )
    }

    /** The date and time sheet of a later ride. */
    val selectTripDateViewModelFactory = object :
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateViewModel.SelectTripDateViewModelFactory {
        override fun create(args: fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs) =
            app.zone.TimeZoneWarningChecker().let { checker ->
                fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateViewModel(
                    getOrderLaterRules, logger, appBrand,
                    fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateStateMapper(
                        resources, checker, app.partner.timezone.PartnerTimeZoneWarning(resources, checker),
                    ),
                    resources, getOrderCartStateInteractor, app.zone.TimeZoneDisplayMapper(), args,
                )
            }
    }

    /** Manage accounts: the list, its order, deleting one. */
    private val accountListFragmentFactory = app.wrappers.AccountListFragmentFactory(
        Provider { logger }, app.wrappers.ResourcesAccountListProvider(dagger.internal.Provider<Any> { resources }), // area: accounts
        app.logout.ProfileRepository(Provider { logger }, Provider { userRepository }),
        app.logout.PreferenceRepository(Provider { logger }, Provider { userRepository }),
        app.login.LoginSyncUseCaseFactory(Provider { logger }, Provider { userRepository }, Provider { userLoginWithSynchronizationCoordinator }),
        app.sync.IsDataSynchronizedUseCaseFactory(Provider { logger }, Provider { configurationRepository }),
        app.sync.SynchronizeMinimalDataUseCaseFactory(Provider { logger }, Provider { configurationRepository }),
        dagger.internal.Provider<Any> { context },
    )

    /** Label an account: service level, guest or a custom label, unique among the accounts. */
    private val accountLabelViewModelFactory = object : fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel.AccountLabelViewModelFactory {
        override fun create(userLogin: String, isEdition: Boolean) =
            fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel(
                logger, userLogin, isEdition, fr.quarevan.app.ui.module.user.profile.AccountLabelHelper(resources),
                app.logout.ListUsersUseCase(logger, userRepository), app.logout.UpdateAccountLabelUseCase(logger, userRepository),
                app.error.ErrorMessageMapper(resources),
            )
    }

    /** Add another account: its login, then its label. */
    private val addAccountViewModelProvider = Provider { // area: accounts
        fr.quarevan.app.ui.module.user.add.AddAccountViewModel(
            logger, app.ui.account.ResourcesHolder(resources),
            app.logout.UserLoginUseCase(logger, userRepository, userLoginWithSynchronizationCoordinator),
            app.logout.LoginSyncUseCase(logger, userRepository, userLoginWithSynchronizationCoordinator),
            app.logout.FetchUserUseCase(logger, userRepository),
            app.sync.IsDataSynchronizedUseCase(logger) { configurationRepository.clearCities() != null },
            synchronizeMinimalDataUseCase, app.error.ErrorMessageMapper(resources), tracker, monitor,
        )
    }

    /** Edit the subscriber profile. */
    private val profileViewModelProvider = Provider { // area: accounts
        fr.quarevan.app.ui.module.profile.ProfileViewModel(
            logger,
            app.logout.GetCurrentUserUseCase(logger, userRepository),
            app.logout.ContactValidationUseCase(
                logger, app.booking.notice.EmailValidator(), userRepository,
                com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance(),
            ),
            fr.quarevan.app.ui.module.profile.ProfileUiMapper(resources),
            monitor, app.error.ErrorMessageMapper(resources), app.form.AddressField, app.form.FormErrorMapper(resources),
        )
    }

    /** The payment provider's card page. */
    private val paymentCardViewModelFactory: app.paymentcard.PaymentCardViewModel.Factory = app.paymentcard.PaymentCardFactory( // area: accounts
        app.paymentcard.PaymentCardDependencies(
            Provider { logger },
            database.VehicleProvider(
                Provider { resources },
                Provider<suspend () -> app.model.PaymentCardPage> {
                    suspend {
                        val user = app.logout.GetCurrentUserUseCase(logger, userRepository).getCurrentUser().user
                        val paymentApi = partnerRetrofit.create(app.data.api2.PaymentApi::class.java)
                        app.account.TokenRepository(
                            baseUrlHolder, paymentApi,
                            partnerRetrofit.create(app.data.api2.BookingApi::class.java),
                            partnerRetrofit.create(app.data.api2.HailMatchApi::class.java), apiRequestExecutor, BasicAuth,
                        ).fetchClientToken(
                            paymentApi.addCard(BasicAuth.encode(user.login, user.password), user.appKey, user.accountId),
                        )
                    }
                },
                2,
            ),
            app.error.NavigationController(resources),
        ),
    )

    /** The card's 3-D Secure page. area: accounts */
    private val cardAuthenticationScreenFactory by lazy {
        val tokenRepository = app.account.TokenRepository(
            baseUrlHolder, partnerRetrofit.create(app.data.api2.PaymentApi::class.java),
            partnerRetrofit.create(app.data.api2.BookingApi::class.java),
            partnerRetrofit.create(app.data.api2.HailMatchApi::class.java), apiRequestExecutor, BasicAuth,
        )
        app.cardauth.ScreenFactory(
            app.cardauth.ScreenDependencies(
                Provider { logger },
                Provider {
                    app.usecase.GetAuthenticationPageUseCase(
                        logger, app.logout.GetCurrentUserUseCase(logger, userRepository),
                        partnerRetrofit.create(app.data.api2.BookingApi::class.java),
                        partnerRetrofit.create(app.data.api2.HailMatchApi::class.java), tokenRepository,
                    )
                },
                Provider { app.error.ErrorMessageMapper(resources) },
            ),
        )
    }

    companion object {
        /** The dispatching injector that members injectors hand to their targets (area: background). */
        fun fragmentFactories(component: AppComponent): DispatchingAndroidInjector<Any> = component.androidInjector

        private const val DEBUG_CONFIGURATION_STORE = "debug_configuration"
        private const val FIRST_FAIL_ON_DOUBLE_TRY_KEY = "is_first_fail_on_double_try_api_routes_forced"
    }
}
