/*
 * Creates a LoyaltyStatusesFragment from a LoyaltyComponent held in an InstanceFactory and from
 * the view model factory.
 */
package app.loyalty;

import navigator.ExternalNavigator;

import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment;

public final class LoyaltyStatusesFragmentProvider implements dagger.internal.Factory<LoyaltyStatusesFragment> {
    /**
     * Dagger's InstanceFactory returns the one instance stored in it, so every fragment gets the
     * same component.
     */
    public final dagger.internal.InstanceFactory<ExternalNavigator.LoyaltyComponent> fragmentFactory;
    /**
     * Handed to each fragment as a factory object, not as a built view model.
     */
    public final LoyaltyStatusesFragmentFactory statusesProvider;

    public LoyaltyStatusesFragmentProvider(dagger.internal.InstanceFactory<ExternalNavigator.LoyaltyComponent> fragmentFactory, LoyaltyStatusesFragmentFactory statusesProvider) {
        this.fragmentFactory = fragmentFactory;
        this.statusesProvider = statusesProvider;
    }


    @Override
    public LoyaltyStatusesFragment get() {
        // Builds a new fragment on every call.
        return new LoyaltyStatusesFragment(this.fragmentFactory.get(), this.statusesProvider);
    }
}
