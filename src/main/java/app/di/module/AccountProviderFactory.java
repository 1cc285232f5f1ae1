package app.di.module;

import app.service.AccountRepository;
import javax.inject.Provider;
import app.log.Logger;

/**
 * Builds a new GetServiceLevelsUseCase on each get call from a freshly fetched Logger and
 * AccountRepository.
 */
public final class AccountProviderFactory implements Provider {

    public final javax.inject.Provider<Logger> trackerProvider;
    public final javax.inject.Provider<AccountRepository> configProvider;

    public AccountProviderFactory(javax.inject.Provider<Logger> logger, javax.inject.Provider<AccountRepository> accountRepository) {
        this.trackerProvider = logger;
        this.configProvider = accountRepository;
    }

    @Override
    public final Object get() {
        Logger logger = this.trackerProvider.get();
        AccountRepository accountRepository = this.configProvider.get();

        // The logger comes first and the repository second; PaymentProviderFactory passes its pair
        // the other way round.
        GetServiceLevelsUseCase getServiceLevelsUseCase = new GetServiceLevelsUseCase(logger, accountRepository);
        return getServiceLevelsUseCase;
    }
}
