/*
 * Provider that wraps the Resources from the context provider in a new ResourceHolder on every
 * get; LoyaltyAlertFactory calls it for each view model it builds.
 */
package loyalty2;

import android.content.res.Resources;

import di.ContextProvider;
import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
    public final ContextProvider contextProvider;

    public ResourcesProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) this.contextProvider.get();
        return new ResourceHolder(resources);
    }
}
