/*
 * Builds a SupportFragment from the ExternalNavigatorComponent held by the injected
 * InstanceFactory and from the SupportViewModelProvider itself. The provider is passed unresolved,
 * so the fragment receives the factory rather than a built view model.
 */
package app.ui.support;

import navigator.ExternalNavigator;

import fr.quarevan.app.ui.module.support.SupportFragment;

public final class SupportFragmentProvider implements dagger.internal.Factory {

  public final dagger.internal.InstanceFactory resources;
  public final SupportViewModelProvider viewModel;

  public SupportFragmentProvider(
      dagger.internal.InstanceFactory contextHolder,
      SupportViewModelProvider supportViewModelProvider) {
    this.resources = contextHolder;
    this.viewModel = supportViewModelProvider;
  }

  @Override
  public final Object get() {
    ExternalNavigator.ExternalNavigatorComponent component =
        (ExternalNavigator.ExternalNavigatorComponent) this.resources.get();
    return new SupportFragment(component, this.viewModel);
  }
}
