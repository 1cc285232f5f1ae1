/*
 * Builds a SupportViewModel on every get() call from seven injected sources. They are read in
 * constructor order, and each untyped result is cast to the use case, logger, monitor or mapper
 * the view model expects. The casts, not the field names, show what each provider must supply, and
 * a wrong type throws ClassCastException before any later provider is read.
 */
package app.ui.support;

import faq.GetFaqLinkUseCase;
import referent.ReferentUiMapper;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.logout.GetReferentUseCase;
import monitoring.Monitor;

import fr.quarevan.app.ui.module.support.SupportCellMapper;
import fr.quarevan.app.ui.module.support.SupportViewModel;

public final class SupportViewModelProvider implements dagger.internal.Factory {

  /**
   * This provider must yield a GetFaqLinkUseCase.
   */
  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider localeProvider;

  public final javax.inject.Provider configProvider;

  public final javax.inject.Provider<Logger> eventsProvider;

  public final javax.inject.Provider<Monitor> cacheProvider;

  /**
   * This provider must be built with index 0, since only that branch returns the SupportCellMapper
   * cast for below.
   */
  public final SupportProvider resourcesProvider;

  /**
   * This provider must yield a ReferentUiMapper.
   */
  public final javax.inject.Provider analyticsProvider;

  /**
   * Parameters are stored in order, so the parameter named configProvider lands in localeProvider
   * and the one named clockProvider lands in configProvider.
   */
  public SupportViewModelProvider(
      javax.inject.Provider sessionManagerProvider,
      javax.inject.Provider configProvider,
      javax.inject.Provider clockProvider,
      javax.inject.Provider<Logger> provider,
      javax.inject.Provider<Monitor> provider2,
      SupportProvider provider3,
      javax.inject.Provider cacheHolder) {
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
    GetFaqLinkUseCase sessionInfo = (GetFaqLinkUseCase) this.sessionProvider.get();
    // localeProvider's result is cast to GetCurrentUserUseCase.
    GetCurrentUserUseCase getCurrentUserUseCase =
        (GetCurrentUserUseCase) this.localeProvider.get();
    // configProvider's result is cast to GetReferentUseCase.
    GetReferentUseCase getCurrentLocaleUseCase =
        (GetReferentUseCase) this.configProvider.get();
    Logger logger = this.eventsProvider.get();
    Monitor monitor = this.cacheProvider.get();
    SupportCellMapper supportCellMapper =
        (SupportCellMapper) this.resourcesProvider.get();
    // analyticsProvider is cast to ReferentUiMapper.
    ReferentUiMapper onAnalyticsPrivacyConsentChangedUseCase =
        (ReferentUiMapper) this.analyticsProvider.get();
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
