package errormodule;

import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import brand.AppBrand;
import javax.inject.Provider;

/**
 * The providers the blocking error screen's view model factory (ErrorPresenterFactory) draws its
 * dependencies from, each resolved when a view model is built.
 */
public final class G7ErrorViewModelProviders {
    public final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    public final Provider getPhoneNumberUseCaseProvider;
    public final Provider<AppBrand> appBrandProvider;
    public final Provider<Logger> loggerProvider;

    public G7ErrorViewModelProviders(
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
            Provider getPhoneNumberUseCaseProvider,
            Provider<AppBrand> appBrandProvider,
            Provider<Logger> loggerProvider) {
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.getPhoneNumberUseCaseProvider = getPhoneNumberUseCaseProvider;
        this.appBrandProvider = appBrandProvider;
        this.loggerProvider = loggerProvider;
    }
}
