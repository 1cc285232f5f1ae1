package app.paymentcard;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics3.Tracker;

public final class PaymentCardViewModelProvider implements Factory {
    public final InstanceFactory module;
    public final Provider<Tracker> factoryProvider;

    public PaymentCardViewModelProvider(InstanceFactory module, Provider factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each get() builds a new PaymentCardFragment. It uses the factory held in module.get() and a
     * fresh Tracker from the provider.
     */
    @Override
    public final Object get() {
        PaymentCardViewModel.Factory factory = (PaymentCardViewModel.Factory) this.module.get();
        Tracker tracker = this.factoryProvider.get();
        return new PaymentCardFragment(factory, tracker);
    }
}
