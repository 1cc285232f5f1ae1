/*
 * Builds a LoyaltyStatusesViewModel by taking a current user use case, an app link use case and a
 * logger from their providers, together with a new LoyaltyStatusMapper.
 */
package app.loyalty;

import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import loyalty.FetchAppLinkUseCase;
import javax.inject.Provider;

public final class LoyaltyStatusesFragmentFactory implements dagger.internal.Factory<LoyaltyStatusesViewModel> {
    public final Provider<GetCurrentUserUseCase> statusRepository;
    public final Provider<FetchAppLinkUseCase> userRepository;
    public final Provider<Logger> currencyProvider;

    public LoyaltyStatusesFragmentFactory(
            Provider<GetCurrentUserUseCase> statusRepository,
            Provider<FetchAppLinkUseCase> userRepository,
            Provider<Logger> currencyProvider) {
        this.statusRepository = statusRepository;
        this.userRepository = userRepository;
        this.currencyProvider = currencyProvider;
    }

    @Override
    public LoyaltyStatusesViewModel get() {
        // Each get call asks all three providers again and creates a fresh mapper, so no view
        // model or mapper is shared between calls. Whether the use cases are shared is up to their
        // providers.
        return new LoyaltyStatusesViewModel(
                (GetCurrentUserUseCase) this.statusRepository.get(),
                (FetchAppLinkUseCase) this.userRepository.get(),
                (Logger) this.currencyProvider.get(),
                (LoyaltyStatusMapper) new LoyaltyStatusMapper());
    }
}
