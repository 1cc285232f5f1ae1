/*
 * Holds a StoreAction implementation whose final delegate field is always null.
 */
package app.analytics2;

import app.store.StoreAction;

public final class ProviderModule {

    public static final class ProviderImpl implements StoreAction {
        public final Object delegate = null;
    }
}
