package app.cardauth;


import app.log.Logger;


import javax.inject.Provider;

/**
 * Holds providers only. ScreenFactory resolves each one on every create, with storage giving the
 * GetAuthenticationPageUseCase and context giving the ErrorMessageMapper.
 */
public final class ScreenDependencies {
   public final Provider<Logger> logger;
   public final Provider<?> storage;
   public final Provider<?> context;

   public ScreenDependencies(Provider logger, Provider storage, Provider context) {
      this.logger = logger;
      this.storage = storage;
      this.context = context;
   }
}
