package app.di.module;

import app.service.LoginService;
import javax.inject.Provider;
import app.log.Logger;

/**
 * Builds a new VehicleLookupUseCase on each get call from a Logger and a LoginService.
 */
public final class SupportProviderFactory implements Provider {

    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<LoginService> configProvider;

    public SupportProviderFactory(javax.inject.Provider<Logger> logger, javax.inject.Provider<LoginService> accountRepository) {
        this.trackerProvider = logger;
        this.configProvider = accountRepository;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        // The variable and parameter named accountRepository hold a LoginService, as the field
        // type shows.
        LoginService accountRepository = this.configProvider.get();
        VehicleLookupUseCase getUseCase = new VehicleLookupUseCase(logger, accountRepository);
        return getUseCase;
    }
}
