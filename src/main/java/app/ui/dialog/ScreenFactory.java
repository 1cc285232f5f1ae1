/*
 * Dagger factory that assembles a CartScreen from a logger, the cart state interactor, an
 * OrderCartStateHolder, a cart use case, date utilities and a ResourcesHolder. Two of these come
 * from sibling factories, RepositoryFactory and ResourcesFactory, so each get also builds a new
 * holder through them.
 */
package app.ui.dialog;

import app.cart.CartUseCase;
import app.cart.CartUseCaseProvider;
import app.cart.GetOrderCartStateInteractor;
import app.cart.GetOrderCartStateProvider;

import app.dates.DateUtils;
import app.dates.DateUtilsProvider;

import app.log.Logger;

public final class ScreenFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Logger> appFactory;
  public final GetOrderCartStateProvider repository;
  public final RepositoryFactory repositoryFactory;
  public final CartUseCaseProvider settingsRepository;
  public final DateUtilsProvider dateFactory;
  public final ResourcesFactory resourcesFactory;

  public ScreenFactory(javax.inject.Provider provider, GetOrderCartStateProvider provider2, RepositoryFactory repositoryFactory, CartUseCaseProvider provider3, DateUtilsProvider dateUtilsProvider, ResourcesFactory resourcesFactory) {
    this.appFactory = provider;
    this.repository = provider2;
    this.repositoryFactory = repositoryFactory;
    this.settingsRepository = provider3;
    this.dateFactory = dateUtilsProvider;
    this.resourcesFactory = resourcesFactory;
  }

  @Override
  public final Object get() {
    Logger logger = this.appFactory.get();
    GetOrderCartStateInteractor cartFlowProvider = (GetOrderCartStateInteractor) this.repository.get();
    // RepositoryFactory fetches the interactor from the provider it holds, separately from the
    // fetch just above, and wraps it. Whether both refer to one instance depends on how that
    // provider is scoped.
    OrderCartStateHolder dataHolder = (OrderCartStateHolder) this.repositoryFactory.get();
    CartUseCase cartUpdater = (CartUseCase) this.settingsRepository.get();
    DateUtils dateUpdater = (DateUtils) this.dateFactory.get();
    app.ui.account.ResourcesHolder updater = (app.ui.account.ResourcesHolder) this.resourcesFactory.get();
    return new CartScreen(logger, cartFlowProvider, dataHolder, cartUpdater, dateUpdater, updater);
  }
}
