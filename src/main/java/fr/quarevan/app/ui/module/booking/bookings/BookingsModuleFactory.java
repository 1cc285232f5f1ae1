package fr.quarevan.app.ui.module.booking.bookings;

import android.content.res.Resources;

import maininfo.MainInfoMapper;
import owners.BookingUpdaterOwner;

/**
 * This class is a Factory for creating instances of {@link BookingsUiMapper} and
 * injecting the stored data as dependencies.
 *
 * @see BookingsUiMapper
 */
public final class BookingsModuleFactory implements BookingsUiMapper.BookingsUiMapperFactory {

    /**
     * Holder of the dependencies that will be injected
     * in {@link BookingsUiMapper}.
     */
    public final BookingUpdaterOwner presenterProvider;

    /**
     * Creates a factory that providers instances of {@link BookingsUiMapper}.
     */
    public BookingsModuleFactory(BookingUpdaterOwner presenterProvider) {
        // Only the owner is stored; its providers are read on each create() call.
        this.presenterProvider = presenterProvider;
    }

    /**
     * @return A new instance of {@link BookingsUiMapper} with all dependencies
     */
    @Override
    public final BookingsUiMapper create(boolean isWaitingOptionEnabled) {
        // Returns a new mapper per call. isWaitingOptionEnabled comes from the caller each time,
        // while the logger, resources and main-info factory come from the owner. A wrong type from
        // the owner throws ClassCastException at creation.
        return new BookingsUiMapper(isWaitingOptionEnabled, presenterProvider.loggerProvider.get(),
                (Resources) presenterProvider.resourcesProvider.get(),
                (MainInfoMapper.MainInfoMapperFactory) presenterProvider.mainInfoMapperFactoryProvider.get()
        );
    }
}
