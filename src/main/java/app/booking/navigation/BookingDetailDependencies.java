/*
 * Holds the dependencies the booking detail screen needs, as public final fields set once in the
 * constructor. All but one are javax.inject providers kept unresolved, so each reader decides when
 * get() runs and what instance it obtains. Read each field by its declared type rather than its
 * name. For example, sessionManager supplies GetBookingDetailUseCase, priceFormatter supplies
 * NoticeFormatter, and configProvider supplies Tracker.
 */
package app.booking.navigation;

import app.booking.notice.NoticeFormatter;
import app.booking.update.RemoveBookingInteractor;
import app.cart.EstimatePriceUseCase;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.analytics3.Tracker;
import app.routing.DeleteUserAddressUseCase;
import bookings.GetBookingDetailUseCase;
import guide.RequireWalkingGuideFlowInteractor;
import javax.inject.Provider;
import mapper.DeleteMessageMapper;
import monitoring.Monitor;
import waitingoption.IsWaitingOptionEnabled;

public final class BookingDetailDependencies {
    /**
     * Nothing is fetched while this object is built; an instance is obtained only when a reader
     * calls get() on the field.
     */
    public final Provider<Logger> errorLogger;
    public final Provider<GetBookingDetailUseCase> sessionManager;
    public final Provider<GetCurrentUserUseCase> bookingRepository;
    public final Provider<NoticeFormatter> priceFormatter;
    public final Provider<RemoveBookingInteractor> dateFormatter;
    public final Provider<DeleteUserAddressUseCase> currencyHelper;
    public final Provider<EstimatePriceUseCase> navigationHelper;
    public final Provider<RequireWalkingGuideFlowInteractor> analyticsTracker;
    public final Provider<IsWaitingOptionEnabled> featureFlags;
    /**
     * The one dependency held directly rather than behind a Provider. Its get() builds a new
     * BookingDetailUiMapper on every call.
     */
    public final BookingDetailViewModelProvider detailViewModelProvider;
    public final Provider<DeleteMessageMapper> bookingRequestRepository;
    public final Provider<Monitor> priceProvider;
    public final Provider<Tracker> configProvider;

    /**
     * Three parameters are raw javax.inject.Provider, so their type arguments are not checked here. A mismatch
     * only shows up where the field is read.
     */
    public BookingDetailDependencies(
            Provider<Logger> errorLogger,
            Provider<GetBookingDetailUseCase> sessionManager,
            Provider<GetCurrentUserUseCase> bookingRepository,
            Provider<NoticeFormatter> priceFormatter,
            Provider<RemoveBookingInteractor> dateFormatter,
            Provider<DeleteUserAddressUseCase> currencyHelper,
            Provider<EstimatePriceUseCase> navigationHelper,
            Provider<RequireWalkingGuideFlowInteractor> analyticsTracker,
            Provider<IsWaitingOptionEnabled> featureFlags,
            BookingDetailViewModelProvider detailViewModelProvider,
            Provider<DeleteMessageMapper> bookingRequestRepository,
            Provider<Monitor> priceProvider,
            Provider<Tracker> configProvider
    ) {
        // References are stored as given, with no null checks. A null argument shows up only when
        // the field is later used, as a NullPointerException at that point.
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
