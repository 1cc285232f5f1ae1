package app.ui.dialog;

/**
 * Each get wraps the provider's Resources in a new AppResources.
 */
public final class ResourcesFactory implements Vb.e_2 {
  public final Vb.i_2 resourcesProvider;

  public ResourcesFactory(Vb.i_2 contextProvider) {
    this.resourcesProvider = contextProvider;
  }

  @Override
  public final Object get() {
    android.content.res.Resources resources = (android.content.res.Resources) this.resourcesProvider.get();
    return new app.ui.dialog.AppResources(resources);
  }
}
