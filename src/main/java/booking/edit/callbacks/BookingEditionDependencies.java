/*
 * Collects 26 collaborators into one object with no behaviour of its own. The constructor copies
 * each argument into the public final field of the same name, in parameter order, and performs no
 * checks, so a null argument is kept as is and only shows up where the field is read. Four fields
 * hold providers rather than values: contextProvider, secondaryContextProvider, loggerProvider and
 * monitorProvider. Resolving a value from any of them is left to whoever reads the field.
 */
package booking.edit.callbacks;

import analytics.AnalyticsModule;
import analytics.EventLogger;
import cache.CacheHolder;
import app.cart.PricingRepository;
import app.di.module.ReportProviderFactory;
import app.di.module.SupportProviderFactory;
import dalritro.DispatcherProvider;
import app.error.NavigationController;
import app.injection.ViewModelFactory;
import app.log.Logger;
import app.logout.ClockProvider;
import app.logout.LocaleHolder;
import app.logout.LocaleProvider;
import loyalty.IdGenerator;
import monitoring.Monitor;
import app.provider.BookingServiceProvider;
import app.di.providers2.MultiProviderFactory;
import resources.ResourceResolver;
import app.routing.AddressRepository;
import app.booking.update.PartnerRepository;
import app.booking.update.ServiceRepository;
import update.SettingsItem;
import app.usecase.MeetingPointRepository;

/**
 * Apart from the constructor, the class declares no methods, and it never reads its own fields.
 */
public final class BookingEditionDependencies {

    /**
     * This is a raw dagger.internal.Provider with no type argument, so whatever it yields is typed
     * Object and the reader must cast it. Its declared type is the same as
     * secondaryContextProvider.
     */
    public final dagger.internal.Provider contextProvider;

    public final LocaleHolder localeHolder;

    public final BookingServiceProvider bookingServiceProvider;

    public final PartnerRepository partnerRepository;

    public final MeetingPointRepository meetingPointRepository;

    /**
     * Typed here, but the constructor takes a raw javax.inject.Provider.
     */
    public final javax.inject.Provider<Logger> loggerProvider;

    public final SettingsItem settingsItem;

    public final PricingRepository pricingRepository;

    public final ReportProviderFactory reportProviderFactory;

    public final SupportProviderFactory supportProviderFactory;

    public final MultiProviderFactory multiProviderFactory;

    public final AddressRepository addressRepository;

    public final ViewModelFactory viewModelFactory;

    public final ServiceRepository serviceRepository;

    public final LocaleProvider localeProvider;

    public final ClockProvider clockProvider;

    public final AnalyticsModule analyticsModule;

    public final EventLogger eventLogger;

    public final BrilaNoPresenterFactory brilaNoPresenterFactory;

    public final NavigationController navigationController;

    public final ResourceResolver resourceResolver;

    public final CacheHolder cacheHolder;

    /**
     * Its raw type matches contextProvider, so the compiler cannot tell the two apart. Only the
     * constructor position separates them.
     */
    public final dagger.internal.Provider secondaryContextProvider;

    /**
     * Typed here, but the constructor takes a raw javax.inject.Provider.
     */
    public final javax.inject.Provider<Monitor> monitorProvider;

    public final DispatcherProvider dispatcherProvider;

    public final IdGenerator idGenerator;

    /**
     * All parameters are positional. Swapping contextProvider and secondaryContextProvider still
     * compiles because they share a type. loggerProvider and monitorProvider arrive as raw javax.inject.Provider
     * and are assigned to typed fields. A provider of the wrong element type is therefore accepted
     * with only an unchecked warning. It fails only when a caller reads its value.
     */
    public BookingEditionDependencies(dagger.internal.Provider contextProvider, LocaleHolder localeHolder, BookingServiceProvider bookingServiceProvider, PartnerRepository partnerRepository, MeetingPointRepository meetingPointRepository, javax.inject.Provider loggerProvider, SettingsItem settingsItem, PricingRepository pricingRepository, ReportProviderFactory reportProviderFactory, SupportProviderFactory supportProviderFactory, MultiProviderFactory multiProviderFactory, AddressRepository addressRepository, ViewModelFactory viewModelFactory, ServiceRepository serviceRepository, LocaleProvider localeProvider, ClockProvider clockProvider, AnalyticsModule analyticsModule, EventLogger eventLogger, BrilaNoPresenterFactory brilaNoPresenterFactory, NavigationController navigationController, ResourceResolver resourceResolver, CacheHolder cacheHolder, dagger.internal.Provider secondaryContextProvider, javax.inject.Provider monitorProvider, DispatcherProvider dispatcherProvider, IdGenerator idGenerator) {
        // Each assignment matches one parameter, and all 26 fields are set before the constructor
        // returns. Keep this list in step with the parameter list whenever a parameter is added or
        // moved.
        this.contextProvider = contextProvider;
        this.localeHolder = localeHolder;
        this.bookingServiceProvider = bookingServiceProvider;
        this.partnerRepository = partnerRepository;
        this.meetingPointRepository = meetingPointRepository;
        this.loggerProvider = loggerProvider;
        this.settingsItem = settingsItem;
        this.pricingRepository = pricingRepository;
        this.reportProviderFactory = reportProviderFactory;
        this.supportProviderFactory = supportProviderFactory;
        this.multiProviderFactory = multiProviderFactory;
        this.addressRepository = addressRepository;
        this.viewModelFactory = viewModelFactory;
        this.serviceRepository = serviceRepository;
        this.localeProvider = localeProvider;
        this.clockProvider = clockProvider;
        this.analyticsModule = analyticsModule;
        this.eventLogger = eventLogger;
        this.brilaNoPresenterFactory = brilaNoPresenterFactory;
        this.navigationController = navigationController;
        this.resourceResolver = resourceResolver;
        this.cacheHolder = cacheHolder;
        this.secondaryContextProvider = secondaryContextProvider;
        this.monitorProvider = monitorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.idGenerator = idGenerator;
    }
}
