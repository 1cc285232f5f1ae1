package app.di.module;

import app.service.AccountRepository;
import di.Provider;
import app.log.Logger;

public final class SupportProviderFactory implements Provider {

    public final inject.Provider<Logger> trackerProvider;
    public final inject.Provider<AccountRepository> configProvider;

    public SupportProviderFactory(inject.Provider<Logger> logger, inject.Provider<AccountRepository> accountRepository) {
        this.trackerProvider = logger;
        this.configProvider = accountRepository;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        AccountRepository accountRepository = this.configProvider.get();
        VehicleLookupUseCase getUseCase = new VehicleLookupUseCase(logger, accountRepository);
        return getUseCase;
    }
}
