/*
 * Dagger factory that fetches the app context from its provider on each get and wraps it in a new
 * ContextHandler.
 */
package app.di.bindings;

public final class HandlerFactory implements dagger.internal.Factory {
  public final app.context.AppContextProvider viewModelProvider;

  public HandlerFactory(app.context.AppContextProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public final Object get() {
    app.network.AppContext provider = (app.network.AppContext) this.viewModelProvider.get();
    return new ContextHandler(provider);
  }
}
