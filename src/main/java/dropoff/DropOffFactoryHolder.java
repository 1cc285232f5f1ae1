/*
 * Pairs the Logger provider and the ResourcesProvider that DropOffFactory reads on each create
 * call; both are stored as given.
 */
package dropoff;

import app.log.Logger;

public final class DropOffFactoryHolder {
    public final javax.inject.Provider<Logger> gatewayProvider;
    public final ResourcesProvider resourcesFactory;

    public DropOffFactoryHolder(javax.inject.Provider provider, ResourcesProvider resourcesProvider) {
        this.gatewayProvider = provider;
        this.resourcesFactory = resourcesProvider;
    }
}
