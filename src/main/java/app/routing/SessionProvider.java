package app.routing;

import app.log.Logger;
import app.service.PlacesService;

/** Builds the reverse geocoding of the address view model ({@code app.injection2.ScreenFactory}). */
public final class SessionProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider placesServiceProvider;
    public final dagger.internal.Provider loggerProvider;

    public SessionProvider(dagger.internal.Provider placesServiceProvider, dagger.internal.Provider loggerProvider) {
        this.placesServiceProvider = placesServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new ReverseGeocodeUseCase((PlacesService) placesServiceProvider.get(), (Logger) loggerProvider.get());
    }
}
