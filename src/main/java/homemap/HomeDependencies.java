/*
 * Holds the eight providers that HomeViewModelFactory reads when building a MapViewModel. It only
 * stores them and fetches nothing itself.
 */
package homemap;

import location.GeoLocator;
import app.log.Logger;
import app.analytics3.Tracker;

public final class HomeDependencies {
  /**
   * The factory casts this value to RequireLoginStateFlowInteractor.
   */
  public final javax.inject.Provider mapFeature;
  public final javax.inject.Provider<Logger> gameRepository;
  /**
   * Yields the RefreshRuleUseCase.
   */
  public final javax.inject.Provider stateStore;
  /**
   * Yields the G7ConnectEnabledUseCase.
   */
  public final javax.inject.Provider locationStore;
  /**
   * Yields the MapUiMapper.
   */
  public final javax.inject.Provider analyticsHelper;
  public final javax.inject.Provider<GeoLocator> settingsFactory;
  /**
   * Yields the PermissionHelper, and unlike the others it is a dagger Provider.
   */
  public final dagger.internal.Provider resourcesProvider;
  public final javax.inject.Provider<Tracker> errorFactory;

  public HomeDependencies(javax.inject.Provider feature, javax.inject.Provider gameProvider, javax.inject.Provider stateProvider, javax.inject.Provider locationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider geoProvider, dagger.internal.Provider resProvider, javax.inject.Provider trackerProvider) {
    this.mapFeature = feature;
    this.gameRepository = gameProvider;
    this.stateStore = stateProvider;
    this.locationStore = locationProvider;
    this.analyticsHelper = analyticsProvider;
    this.settingsFactory = geoProvider;
    this.resourcesProvider = resProvider;
    this.errorFactory = trackerProvider;
  }
}
