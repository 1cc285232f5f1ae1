package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's ReceiptProvider on every get() call. */
public final class ReceiptProviderFactory implements Factory {
    public final Provider<ReceiptProvider> delegateProvider;

    public ReceiptProviderFactory(Provider<ReceiptProvider> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
