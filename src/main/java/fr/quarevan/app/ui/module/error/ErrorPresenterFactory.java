/*
 * Builds a G7ErrorViewModel for given G7ErrorArgs. It combines four collaborators from a
 * G7ErrorViewModelProviders holder with a G7ErrorMapper created in place.
 */
package fr.quarevan.app.ui.module.error;

import brand.AppBrand;
import errormodule.G7ErrorViewModelProviders;
import app.log.Logger;
import app.di.providers.GetPhoneNumberUseCase;
import app.logout.GetCurrentUserUseCase;

public final class ErrorPresenterFactory implements G7ErrorViewModel.Factory {
    public final G7ErrorViewModelProviders providers;

    public ErrorPresenterFactory(G7ErrorViewModelProviders dependencies) {
        this.providers = dependencies;
    }

    /**
     * The args are passed through unchecked as the fifth constructor argument, between the brand
     * and the logger.
     */
    @Override
    public final G7ErrorViewModel create(G7ErrorArgs args) {
        G7ErrorViewModelProviders dependencies = this.providers;
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) dependencies.getCurrentUserUseCaseProvider.get();
        GetPhoneNumberUseCase getPhoneNumberUseCase = (GetPhoneNumberUseCase) dependencies.getPhoneNumberUseCaseProvider.get();
        // The mapper is built fresh rather than provided, so each view model gets its own
        // G7ErrorMapper instance.
        G7ErrorMapper g7ErrorMapper = new G7ErrorMapper();
        AppBrand appBrand = (AppBrand) dependencies.appBrandProvider.get();
        Logger logger = dependencies.loggerProvider.get();
        return new G7ErrorViewModel(getCurrentUserUseCase, getPhoneNumberUseCase, g7ErrorMapper, appBrand, args, logger);
    }
}
