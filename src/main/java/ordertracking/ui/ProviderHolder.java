/*
 * Keeps one raw dagger.internal.Provider, stored as given in the final resourcesProvider field.
 */
package ordertracking.ui;

public final class ProviderHolder {
    public final dagger.internal.Provider resourcesProvider;

    public ProviderHolder(dagger.internal.Provider contextProvider) {
        this.resourcesProvider = contextProvider;
    }
}
