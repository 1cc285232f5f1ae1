package app.paymentcard;

import di.ContextHolder;
import di.ObjectFactory;

import inject.Provider;

import app.analytics3.Tracker;

public final class PaymentCardViewModelProvider implements ObjectFactory {
    public final ContextHolder module;
    public final Provider<Tracker> factoryProvider;

    public PaymentCardViewModelProvider(ContextHolder module, Provider factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each get() builds a new PaymentCardFragment. It uses the factory held in module.value and a
     * fresh Tracker from the provider.
     */
    @Override
    public final Object get() {
        PaymentCardViewModel.Factory factory = (PaymentCardViewModel.Factory) this.module.value;
        Tracker tracker = this.factoryProvider.get();
        return new PaymentCardFragment(factory, tracker);
    }
}
