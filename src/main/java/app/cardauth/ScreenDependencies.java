package app.cardauth;

import app.inject.ContextProvider;

import app.log.Logger;

import app.navigation.NavigatorProvider;

import javax.inject.Provider;

/**
 * Holds providers only. ScreenFactory resolves each one on every create, with storage giving the
 * Navigator and context giving the ErrorMessageMapper.
 */
public final class ScreenDependencies {
   public final Provider<Logger> logger;
   public final NavigatorProvider storage;
   public final ContextProvider context;

   public ScreenDependencies(Provider logger, NavigatorProvider storage, ContextProvider context) {
      this.logger = logger;
      this.storage = storage;
      this.context = context;
   }
}
