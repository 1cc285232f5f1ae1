/*
 * Builds a CardAuthenticationViewModel for the given args from the providers in
 * ScreenDependencies, resolving each provider anew on every create and making a fresh
 * AuthenticationUiMapper each time.
 */
package app.cardauth;

import app.error.ErrorMessageMapper;

import app.log.Logger;

import app.usecase.GetAuthenticationPageUseCase;

public final class ScreenFactory implements CardAuthenticationViewModel.ViewModelFactory {
   public final ScreenDependencies dependencies;

   public ScreenFactory(ScreenDependencies dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final CardAuthenticationViewModel create(CardAuthenticationArgs args) {
      ScreenDependencies current = this.dependencies;
      Logger logger = current.logger.get();
      // storage and context are wildcard providers, so these casts throw ClassCastException if
      // they yield another type.
      GetAuthenticationPageUseCase navigator = (GetAuthenticationPageUseCase)current.storage.get();
      AuthenticationUiMapper uiMapper = new AuthenticationUiMapper();
      ErrorMessageMapper errorMapper = (ErrorMessageMapper)current.context.get();
      return new CardAuthenticationViewModel(logger, navigator, uiMapper, errorMapper, args);
   }
}
