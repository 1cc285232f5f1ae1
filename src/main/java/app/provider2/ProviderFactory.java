/*
 * Dagger factory whose get builds a new EmptyNavigationResult on each call, with InstanceHolder
 * keeping one shared factory.
 */
package app.provider2;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    public static final class InstanceHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new EmptyNavigationResult();
    }
}
