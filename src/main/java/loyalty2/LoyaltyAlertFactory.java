/*
 * Builds a new LoyaltyAlertViewModel on each get call from five injected sources: a current user
 * use case, a logger, user info, the last loyalty alert, and a resource holder. Each source is
 * queried when get runs, and nothing is cached between calls.
 */
package loyalty2;

import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.logout.LocaleHolder;
import loyalty.DiscountCodeProvider;
import loyalty.LastLoyaltyAlertUseCase;
import loyalty.UserInfoUseCase;
import loyalty.WalletApi;
import javax.inject.Provider;

public final class LoyaltyAlertFactory implements Provider {
    public final LocaleHolder loader;
    public final Provider<Logger> stats;
    public final WalletApi settings;
    public final DiscountCodeProvider session;
    public final ResourcesProvider resources;

    /**
     * The second argument is a raw Provider stored as a Logger provider without a check. A
     * provider of another type fails only when get reads it.
     */
    public LoyaltyAlertFactory(LocaleHolder localeHolder, Provider provider, WalletApi walletApi, DiscountCodeProvider discountCodeProvider, ResourcesProvider resourcesProvider) {
        this.loader = localeHolder;
        this.stats = provider;
        this.settings = walletApi;
        this.session = discountCodeProvider;
        this.resources = resourcesProvider;
    }

    @Override
    public final Object get() {
        // Each cast assumes its holder returns the stated type; a mismatch throws
        // ClassCastException here rather than when the factory is built.
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) this.loader.get();
        Logger logger = this.stats.get();
        UserInfoUseCase userInfoUseCase = (UserInfoUseCase) this.settings.get();
        LastLoyaltyAlertUseCase discountCodeValue = (LastLoyaltyAlertUseCase) this.session.get();
        // The resources field is a ResourcesProvider, so this yields a new ResourceHolder that
        // wraps the current Resources.
        ResourceHolder resourceHolder = (ResourceHolder) this.resources.get();
        return new LoyaltyAlertViewModel(getCurrentUserUseCase, logger, userInfoUseCase, discountCodeValue, resourceHolder);
    }
}
