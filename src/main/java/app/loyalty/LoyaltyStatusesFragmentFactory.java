package app.loyalty;

import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.logout.LocaleHolder;
import loyalty.FetchAppLinkUseCase;
import loyalty.IdGenerator;

public final class LoyaltyStatusesFragmentFactory implements Vb.e_2 {
    public final LocaleHolder statusRepository;
    public final IdGenerator userRepository;
    public final fk.a_2<Logger> currencyProvider;

    public LoyaltyStatusesFragmentFactory(
            LocaleHolder statusRepository,
            IdGenerator userRepository,
            fk.a_2 currencyProvider) {
        this.statusRepository = statusRepository;
        this.userRepository = userRepository;
        this.currencyProvider = currencyProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model with a fresh LoyaltyStatusMapper. statusRepository
        // supplies the current-user use case, userRepository the app-link use case and
        // currencyProvider the Logger.
        return new LoyaltyStatusesViewModel(
                (GetCurrentUserUseCase) this.statusRepository.get(),
                (FetchAppLinkUseCase) this.userRepository.get(),
                (Logger) this.currencyProvider.get(),
                (LoyaltyStatusMapper) new LoyaltyStatusMapper());
    }
}
