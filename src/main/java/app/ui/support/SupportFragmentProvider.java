package app.ui.support;

import app.component.Components;

import fr.quarevan.app.ui.module.support.SupportFragment;

public final class SupportFragmentProvider implements Vb.e_2 {

  public final Vb.f_2 resources;
  public final SupportViewModelProvider viewModel;

  public SupportFragmentProvider(
      Vb.f_2 contextHolder,
      SupportViewModelProvider supportViewModelProvider) {
    this.resources = contextHolder;
    this.viewModel = supportViewModelProvider;
  }

  /**
   * The fragment gets the view model provider itself, not a built view model. contextHolder.b must
   * be a LoyaltyComponent or the cast throws.
   */
  @Override
  public final Object get() {
    Components.LoyaltyComponent component =
        (Components.LoyaltyComponent) this.resources.b;
    return new SupportFragment(component, this.viewModel);
  }
}
