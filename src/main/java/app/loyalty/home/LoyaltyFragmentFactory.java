package app.loyalty.home;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import navigator.ExternalNavigator.LoyaltyComponent;

/**
 * Creates a new LoyaltyHomeProFragment on each get call. Each fragment gets the LoyaltyComponent
 * from the instance holder and the presenter factory that builds its view model.
 */
public final class LoyaltyFragmentFactory implements Provider {

    public final InstanceFactory provider;
    public final LoyaltyPresenterFactory presenterFactory;

    public LoyaltyFragmentFactory(InstanceFactory contextHolder, LoyaltyPresenterFactory presenterFactory) {
        this.provider = contextHolder;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public final Object get() {
        // The holder must contain a LoyaltyComponent, or this cast throws ClassCastException.
        LoyaltyComponent loyaltyComponent = (LoyaltyComponent) this.provider.get();
        LoyaltyPresenterFactory presenterFactory = this.presenterFactory;
        // The fragment receives the factory itself rather than a built view model, so it decides
        // when get runs.
        LoyaltyHomeProFragment loyaltyHomeProFragment = new LoyaltyHomeProFragment(loyaltyComponent, presenterFactory);
        return loyaltyHomeProFragment;
    }
}
