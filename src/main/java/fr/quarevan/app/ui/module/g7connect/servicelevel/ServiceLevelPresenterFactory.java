/*
 * Builds a G7ConnectViewModel from a logger and a ServiceLevelMapper taken from a
 * G7ConnectViewModelProviders holder, plus the service-level args the caller supplies.
 */
package fr.quarevan.app.ui.module.g7connect.servicelevel;

import connectmodule.G7ConnectViewModelProviders;
import app.log.Logger;

public final class ServiceLevelPresenterFactory implements G7ConnectViewModel.Factory {
    public final G7ConnectViewModelProviders providers;

    public ServiceLevelPresenterFactory(G7ConnectViewModelProviders dependencies) {
        this.providers = dependencies;
    }

    @Override
    public final G7ConnectViewModel create(G7ConnectServiceLevelArgs g7ConnectServiceLevelArgs) {
        G7ConnectViewModelProviders dependencies = this.providers;
        Logger logger = dependencies.loggerProvider.get();
        // The mapper provider is raw, so this cast throws ClassCastException if it yields another
        // type. The logger provider is typed and needs no cast.
        ServiceLevelMapper serviceLevelMapper = (ServiceLevelMapper)dependencies.serviceLevelMapperProvider.get();
        return new G7ConnectViewModel(logger, serviceLevelMapper, g7ConnectServiceLevelArgs);
    }
}
