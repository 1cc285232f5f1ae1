package app.ui.support;

import app.cache.CacheHolder;
import app.cache.CacheStore;
import app.log.Logger;
import app.logout.ClockProvider;
import app.logout.GetCurrentUserUseCase;
import app.logout.GetReferentUseCase;
import app.logout.LocaleHolder;
import monitoring.Monitor;
import app.routing.SessionProvider;
import app.session.SessionInfo;

import fr.quarevan.app.ui.module.support.SupportCellMapper;
import fr.quarevan.app.ui.module.support.SupportViewModel;

public final class SupportViewModelProvider implements Vb.e_2 {

  public final SessionProvider sessionProvider;

  public final LocaleHolder localeProvider;

  public final ClockProvider configProvider;

  public final fk.a_2<Logger> eventsProvider;

  public final fk.a_2<Monitor> cacheProvider;

  public final SupportProvider resourcesProvider;

  public final CacheHolder analyticsProvider;

  public SupportViewModelProvider(
      SessionProvider sessionManagerProvider,
      LocaleHolder configProvider,
      ClockProvider clockProvider,
      fk.a_2<Logger> provider,
      fk.a_2<Monitor> provider2,
      SupportProvider provider3,
      CacheHolder cacheHolder) {
    this.sessionProvider = sessionManagerProvider;
    this.localeProvider = configProvider;
    this.configProvider = clockProvider;
    this.eventsProvider = provider;
    this.cacheProvider = provider2;
    this.resourcesProvider = provider3;
    this.analyticsProvider = cacheHolder;
  }

  @Override
  public final Object get() {
    // Each get() call fetches all seven dependencies again and returns a new SupportViewModel.
    SessionInfo sessionInfo = (SessionInfo) this.sessionProvider.get();
    // localeProvider holds the LocaleHolder; its result is cast to GetCurrentUserUseCase.
    GetCurrentUserUseCase getCurrentUserUseCase =
        (GetCurrentUserUseCase) this.localeProvider.get();
    // configProvider holds the ClockProvider; its result is cast to GetReferentUseCase.
    GetReferentUseCase getCurrentLocaleUseCase =
        (GetReferentUseCase) this.configProvider.get();
    Logger logger = this.eventsProvider.get();
    Monitor monitor = this.cacheProvider.get();
    // Only a SupportProvider with index 0 returns a SupportCellMapper. The other branch returns an
    // AccountLabelDbMapper, and this cast throws.
    SupportCellMapper supportCellMapper =
        (SupportCellMapper) this.resourcesProvider.get();
    // analyticsProvider holds the CacheHolder; its result is cast to CacheStore.
    CacheStore onAnalyticsPrivacyConsentChangedUseCase =
        (CacheStore) this.analyticsProvider.get();
    return new SupportViewModel(
        sessionInfo,
        getCurrentUserUseCase,
        getCurrentLocaleUseCase,
        logger,
        monitor,
        supportCellMapper,
        onAnalyticsPrivacyConsentChangedUseCase);
  }
}
