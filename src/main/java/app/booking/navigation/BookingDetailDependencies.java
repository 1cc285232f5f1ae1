package app.booking.navigation;

import analytics.AnalyticsTracker;
import app.booking.update.PartnerRepository;
import booking.RideOption;
import cart.NavigationHelper;
import app.log.Logger;
import app.logout.LocaleHolder;
import app.analytics3.Tracker;
import monitoring.Monitor;
import notice.PriceFormatter;
import routing.PreferenceRepository;
import tracking.AnalyticsModule;

/**
 * Holds the booking detail screen's collaborators, each set once in the constructor with no
 * checks, so nulls pass through. Go by the declared types: bookingRepository is a LocaleHolder and
 * dateFormatter is a RideOption.
 */
public final class BookingDetailDependencies {
    public final fk.a_2<Logger> errorLogger;
    public final PartnerRepository sessionManager;
    public final LocaleHolder bookingRepository;
    public final PriceFormatter priceFormatter;
    public final RideOption dateFormatter;
    public final PreferenceRepository currencyHelper;
    public final NavigationHelper navigationHelper;
    public final AnalyticsTracker analyticsTracker;
    public final AnalyticsModule featureFlags;
    public final BookingDetailViewModelProvider detailViewModelProvider;
    public final bookingui.BookingRequestRepository bookingRequestRepository;
    public final fk.a_2<Monitor> priceProvider;
    public final fk.a_2<Tracker> configProvider;

    /**
     * Three parameters are raw fk.a_2, so their type arguments are not checked here. A mismatch
     * only shows up where the field is read.
     */
    public BookingDetailDependencies(
            fk.a_2 errorLogger,
            PartnerRepository sessionManager,
            LocaleHolder bookingRepository,
            PriceFormatter priceFormatter,
            RideOption dateFormatter,
            PreferenceRepository currencyHelper,
            NavigationHelper navigationHelper,
            AnalyticsTracker analyticsTracker,
            AnalyticsModule featureFlags,
            BookingDetailViewModelProvider detailViewModelProvider,
            bookingui.BookingRequestRepository bookingRequestRepository,
            fk.a_2 priceProvider,
            fk.a_2 configProvider
    ) {
        this.errorLogger = errorLogger;
        this.sessionManager = sessionManager;
        this.bookingRepository = bookingRepository;
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
        this.currencyHelper = currencyHelper;
        this.navigationHelper = navigationHelper;
        this.analyticsTracker = analyticsTracker;
        this.featureFlags = featureFlags;
        this.detailViewModelProvider = detailViewModelProvider;
        this.bookingRequestRepository = bookingRequestRepository;
        this.priceProvider = priceProvider;
        this.configProvider = configProvider;
    }
}
