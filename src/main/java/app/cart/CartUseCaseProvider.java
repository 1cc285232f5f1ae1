package app.cart;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's CartUseCase on every get() call. */
public final class CartUseCaseProvider implements Factory {
    public final Provider<CartUseCase> delegateProvider;

    public CartUseCaseProvider(Provider<CartUseCase> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
