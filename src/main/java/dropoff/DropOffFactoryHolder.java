package dropoff;

import app.log.Logger;

/**
 * Holds the two providers that DropOffFactory reads on every create.
 */
public final class DropOffFactoryHolder {
    public final fk.a_2<Logger> gatewayProvider;
    public final ResourcesProvider resourcesFactory;

    public DropOffFactoryHolder(fk.a_2 provider, ResourcesProvider resourcesProvider) {
        this.gatewayProvider = provider;
        this.resourcesFactory = resourcesProvider;
    }
}
