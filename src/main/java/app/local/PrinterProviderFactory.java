package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's PrinterProvider on every get() call. */
public final class PrinterProviderFactory implements Factory {
    public final Provider<PrinterProvider> delegateProvider;

    public PrinterProviderFactory(Provider<PrinterProvider> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
