package ordertracking.ui;

/**
 * Keeps one injected provider under the name resourcesProvider and holds no other state.
 */
public final class ProviderHolder {
    public final Vb.i_2 resourcesProvider;

    public ProviderHolder(Vb.i_2 contextProvider) {
        this.resourcesProvider = contextProvider;
    }
}
