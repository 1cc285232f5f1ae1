package app.di.providers2;

import app.log.Logger;
import app.service.ChatRepository;
import app.service.CityRepository;
import app.service.UserAuthRepository;

public final class ProviderFactory implements Vb.e_2 {
  public final fk.a_2<Logger> appFactory;
  public final fk.a_2<UserAuthRepository> jobFactory;
  public final fk.a_2<ChatRepository> sessionFactory;
  public final fk.a_2<CityRepository> userFactory;

  public ProviderFactory(fk.a_2<Logger> provider, fk.a_2<UserAuthRepository> provider2, fk.a_2<ChatRepository> provider3, fk.a_2<CityRepository> provider4) {
    this.appFactory = provider;
    this.jobFactory = provider2;
    this.sessionFactory = provider3;
    this.userFactory = provider4;
  }

  @Override
  public final Object get() {
    // All four providers are queried on every get, in field order, and each call returns a new use
    // case.
    Logger logger = this.appFactory.get();
    UserAuthRepository jobInterface = this.jobFactory.get();
    ChatRepository sessionManager = this.sessionFactory.get();
    CityRepository userManager = this.userFactory.get();
    // The constructor takes the dependencies in reverse field order: city, chat, auth, then
    // logger.
    return new PartnerPoiSearchUseCase(userManager, sessionManager, jobInterface, logger);
  }
}
