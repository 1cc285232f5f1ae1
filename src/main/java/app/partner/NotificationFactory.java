package app.partner;

import app.service.RouteSource;
import app.account.RouteSourceProvider;

/**
 * Builds a new NotificationSource over the RouteSource from routeProvider on every get().
 */
public final class NotificationFactory implements Vb.e_2 {
    public final RouteSourceProvider routeProvider;

    public NotificationFactory(RouteSourceProvider routeProvider) {
        this.routeProvider = routeProvider;
    }

    @Override
    public final Object get() {
        RouteSource routesApi = (RouteSource) routeProvider.get();
        return new NotificationSource(routesApi);
    }
}
