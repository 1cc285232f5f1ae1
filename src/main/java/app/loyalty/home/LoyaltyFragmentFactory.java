package app.loyalty.home;

import di.ContextHolder;
import di.Provider;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import modules.LoyaltyModule.LoyaltyComponent;

public final class LoyaltyFragmentFactory implements Provider {

    public final ContextHolder provider;
    public final LoyaltyPresenterFactory presenterFactory;

    public LoyaltyFragmentFactory(ContextHolder contextHolder, LoyaltyPresenterFactory presenterFactory) {
        this.provider = contextHolder;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public final Object get() {
        LoyaltyComponent loyaltyComponent = (LoyaltyComponent) this.provider.value;
        LoyaltyPresenterFactory presenterFactory = this.presenterFactory;
        LoyaltyHomeProFragment loyaltyHomeProFragment = new LoyaltyHomeProFragment(loyaltyComponent, presenterFactory);
        return loyaltyHomeProFragment;
    }
}
