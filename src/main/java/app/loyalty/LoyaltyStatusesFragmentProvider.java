package app.loyalty;

import app.di.LoyaltyDependencies;

import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment;

public final class LoyaltyStatusesFragmentProvider implements Vb.e_2 {
    public final Vb.f_2 fragmentFactory;
    public final LoyaltyStatusesFragmentFactory statusesProvider;

    public LoyaltyStatusesFragmentProvider(Vb.f_2 fragmentFactory, LoyaltyStatusesFragmentFactory statusesProvider) {
        this.fragmentFactory = fragmentFactory;
        this.statusesProvider = statusesProvider;
    }


    @Override
    public Object get() {
        // Builds a new fragment on every call. The cast throws ClassCastException unless
        // fragmentFactory.b holds a LoyaltyComponent.
        return new LoyaltyStatusesFragment((LoyaltyDependencies.LoyaltyComponent) this.fragmentFactory.b, this.statusesProvider);
    }
}
