/*
 * Builds a new ApiResourcesHolder on every get() around the ApiResources that the injected
 * ApiResourcesFactory returns, cast to ApiResources.
 */
package app.account;

import content.ApiResources;
import content.ApiResourcesFactory;

public final class PresenterFactory implements javax.inject.Provider {
    public final ApiResourcesFactory apiResourcesProvider;

    public PresenterFactory(ApiResourcesFactory provider) {
        this.apiResourcesProvider = provider;
    }

    @Override
    public final Object get() {
        return new ApiResourcesHolder((ApiResources)this.apiResourcesProvider.get());
    }
}
