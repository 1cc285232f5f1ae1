/*
 * Dagger factory for the ResourcesHolder that ScreenFactory passes into CartScreen. Its provider
 * must yield an android Resources object, or the cast fails.
 */
package app.ui.dialog;

/**
 * Each get wraps the provider's Resources in a new ResourcesHolder.
 */
public final class ResourcesFactory implements dagger.internal.Factory {
  public final dagger.internal.Provider resourcesProvider;

  public ResourcesFactory(dagger.internal.Provider contextProvider) {
    this.resourcesProvider = contextProvider;
  }

  @Override
  public final Object get() {
    android.content.res.Resources resources = (android.content.res.Resources) this.resourcesProvider.get();
    return new app.ui.account.ResourcesHolder(resources);
  }
}
