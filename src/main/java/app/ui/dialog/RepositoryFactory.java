/*
 * Dagger factory that asks its provider for the order-cart state interactor on each get and wraps
 * it in a new OrderCartStateHolder.
 */
package app.ui.dialog;

import app.cart.GetOrderCartStateInteractor;
import app.cart.GetOrderCartStateProvider;

public final class RepositoryFactory implements dagger.internal.Factory {
  public final GetOrderCartStateProvider repository;

  public RepositoryFactory(GetOrderCartStateProvider repository) {
    this.repository = repository;
  }

  @Override
  public final Object get() {
    GetOrderCartStateInteractor provider = (GetOrderCartStateInteractor) this.repository.get();
    return new OrderCartStateHolder(provider);
  }
}
