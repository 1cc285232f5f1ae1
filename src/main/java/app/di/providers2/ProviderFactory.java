/*
 * Dagger factory that builds a PartnerPoiSearchUseCase from a logger and three repositories,
 * taking fresh values from its four providers on each get.
 */
package app.di.providers2;

import app.log.Logger;
import app.service.ChatRepository;
import app.service.CityRepository;
import app.service.UserAuthRepository;

public final class ProviderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Logger> appFactory;
  public final javax.inject.Provider<UserAuthRepository> jobFactory;
  public final javax.inject.Provider<ChatRepository> sessionFactory;
  public final javax.inject.Provider<CityRepository> userFactory;

  public ProviderFactory(javax.inject.Provider<Logger> provider, javax.inject.Provider<UserAuthRepository> provider2, javax.inject.Provider<ChatRepository> provider3, javax.inject.Provider<CityRepository> provider4) {
    this.appFactory = provider;
    this.jobFactory = provider2;
    this.sessionFactory = provider3;
    this.userFactory = provider4;
  }

  @Override
  public final Object get() {
    // The providers are read in constructor order (logger, auth, chat, city), but the use case
    // receives them reversed: city, chat, auth, logger. Keep this mapping in step if either
    // signature changes.
    Logger logger = this.appFactory.get();
    UserAuthRepository jobInterface = this.jobFactory.get();
    ChatRepository sessionManager = this.sessionFactory.get();
    CityRepository userManager = this.userFactory.get();
    return new PartnerPoiSearchUseCase(userManager, sessionManager, jobInterface, logger);
  }
}
