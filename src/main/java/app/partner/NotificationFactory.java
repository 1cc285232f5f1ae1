/*
 * Wraps the RouteSource from the stored RouteSourceProvider in a new NotificationSource on each
 * get(). Any other result type throws ClassCastException at the cast.
 */
package app.partner;

import app.service.RouteSource;
import app.account.RouteSourceProvider;

public final class NotificationFactory implements dagger.internal.Factory {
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
