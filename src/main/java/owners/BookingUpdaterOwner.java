package owners;

import app.log.Logger;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Holds the providers that BookingsModuleFactory reads each time it builds a bookings list
 * mapper: the logger, the resources and the booking head's mapper factory.
 */
public final class BookingUpdaterOwner {

    public final Provider<Logger> loggerProvider;

    public final Provider<?> resourcesProvider;

    public final InstanceFactory<?> mainInfoMapperFactoryProvider;

    public BookingUpdaterOwner(Provider<Logger> loggerProvider, Provider<?> resourcesProvider,
                               InstanceFactory<?> mainInfoMapperFactoryProvider) {
        this.loggerProvider = loggerProvider;
        this.resourcesProvider = resourcesProvider;
        this.mainInfoMapperFactoryProvider = mainInfoMapperFactoryProvider;
    }
}
