package app.provider2;

import Vb.e_2;

/**
 * Each get() call builds a new EmptyNavigationResult, while the holder keeps one factory.
 */
public final class ProviderFactory implements e_2 {

    public static final class InstanceHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new EmptyNavigationResult();
    }
}
