package app.di.module;

import app.service.AccountRepository;
import di.Provider;
import app.log.Logger;

public final class AccountProviderFactory implements Provider {

    public final inject.Provider<Logger> trackerProvider;
    public final inject.Provider<AccountRepository> configProvider;

    public AccountProviderFactory(inject.Provider<Logger> logger, inject.Provider<AccountRepository> accountRepository) {
        this.trackerProvider = logger;
        this.configProvider = accountRepository;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        AccountRepository accountRepository = this.configProvider.get();

        GetServiceLevelsUseCase getServiceLevelsUseCase = new GetServiceLevelsUseCase(logger, accountRepository);
        return getServiceLevelsUseCase;
    }
}
