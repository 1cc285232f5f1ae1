/*
 * Builds a SettingsItem for the given DropOffInfoArgs from a Logger and a DropOffResources taken
 * from the providers in DropOffFactoryHolder. Both providers are queried again on every create
 * call, and ResourcesProvider returns a new DropOffResources each time.
 */
package dropoff;

import app.log.Logger;

public final class DropOffFactory implements SettingsItem.Factory {
    public final DropOffFactoryHolder holder;

    public DropOffFactory(DropOffFactoryHolder dropOffFactoryHolder) {
        this.holder = dropOffFactoryHolder;
    }

    @Override
    public final SettingsItem create(DropOffInfoArgs args) {
        DropOffFactoryHolder dropOffFactoryHolder = this.holder;
        Logger logger = dropOffFactoryHolder.gatewayProvider.get();
        DropOffResources resources = (DropOffResources) dropOffFactoryHolder.resourcesFactory.get();
        return new SettingsItem(logger, resources, args);
    }
}
