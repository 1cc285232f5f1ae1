/*
 * Returns a new UserListAction holding the BookingsAction given at construction; every result
 * shares that one BookingsAction.
 */
package app.factory;

public final class FactoryProvider implements dagger.internal.Factory {

  public final BookingsAction viewModelProvider;

  public FactoryProvider(BookingsAction bookingViewModelProvider) {
    this.viewModelProvider = bookingViewModelProvider;
  }

  @Override
  public final Object get() {
    return new UserListAction(this.viewModelProvider);
  }
}
