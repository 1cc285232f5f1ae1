/*
 * Collects fifteen collaborators from a single constructor call and exposes them as public final
 * fields. It does no work of its own and checks nothing. Each field keeps the type of its
 * parameter, so analytics holds a NavigationController, repository a LocaleHolder and factory an
 * OrderTrackingViewModelProvider.
 */
package ordertracking.ui;

import app.account.StoreFactory;
import app.analytics3.Tracker;
import app.booking.update.DriverRepository;
import app.booking.update.OrderRepository;
import app.args.BookingsUiMapper;
import app.di.providers2.MultiProviderFactory;
import app.di.providers4.RepositoryIProvider;
import app.error.NavigationController;
import app.factory3.AggregateFactory;
import app.factory3.PairedFactory;
import app.log.Logger;
import app.logout.LocaleHolder;
import monitoring.Monitor;
import app.service.PaymentRepository;

public final class OrderTrackingDependencies {
    /**
     * Yields a Logger on each get; filled from the first constructor argument.
     */
    public final javax.inject.Provider<Logger> gatewayProvider;

    public final LocaleHolder repository;

    public final BookingsUiMapper trackingService;

    public final OrderRepository orderRepository;

    public final RepositoryIProvider userRepository;

    public final MultiProviderFactory locationRepository;

    public final PaymentRepository paymentRepository;

    public final DriverRepository driverRepository;

    public final AggregateFactory mapRepository;

    public final PairedFactory routeRepository;

    /**
     * Factory whose get builds a new BookingTrackingMapper on every call.
     */
    public final OrderTrackingViewModelProvider factory;

    public final NavigationController analytics;

    /**
     * A provider of the wrong type is not caught at construction; the error appears only where a
     * result of get is used as a Tracker.
     */
    public final javax.inject.Provider<Tracker> crashReporterProvider;

    /**
     * The same holds here: a mismatch shows only where a result of get is used as a Monitor.
     */
    public final javax.inject.Provider<Monitor> loggerProvider;

    public final StoreFactory preferences;

    /**
     * The three javax.inject.Provider parameters are raw, so their order is unchecked. The first is stored as the
     * Logger provider, the second as the Tracker provider and the third as the Monitor provider.
     */
    public OrderTrackingDependencies(javax.inject.Provider provider, LocaleHolder localeHolder, BookingsUiMapper bookingsUiMapper, OrderRepository orderRepository, RepositoryIProvider repositoryIProvider, MultiProviderFactory multiProviderFactory, PaymentRepository paymentRepository, DriverRepository driverRepository, AggregateFactory aggregateFactory, PairedFactory pairedFactory, OrderTrackingViewModelProvider orderTrackingViewModelProvider, NavigationController navigationController, javax.inject.Provider provider2, javax.inject.Provider provider3, StoreFactory storeFactory) {
        this.gatewayProvider = provider;
        this.repository = localeHolder;
        this.trackingService = bookingsUiMapper;
        this.orderRepository = orderRepository;
        this.userRepository = repositoryIProvider;
        this.locationRepository = multiProviderFactory;
        this.paymentRepository = paymentRepository;
        this.driverRepository = driverRepository;
        this.mapRepository = aggregateFactory;
        this.routeRepository = pairedFactory;
        this.factory = orderTrackingViewModelProvider;
        this.analytics = navigationController;
        this.crashReporterProvider = provider2;
        this.loggerProvider = provider3;
        this.preferences = storeFactory;
    }
}
