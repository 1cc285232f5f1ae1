package homemap;

import app.features.MapFeature;
import location.GeoLocator;
import app.log.Logger;
import app.refresh.LocationStore;
import app.refresh.StateStore;
import app.resolvers.AnalyticsHelper;
import app.analytics3.Tracker;

/**
 * Holds unresolved providers, and nothing is fetched until create runs. Field names do not match
 * their types, so go by the generic type: gameRepository yields the Logger.
 */
public final class HomeDependencies {
  public final MapFeature mapFeature;
  public final javax.inject.Provider<Logger> gameRepository;
  public final StateStore stateStore;
  public final LocationStore locationStore;
  public final AnalyticsHelper analyticsHelper;
  public final javax.inject.Provider<GeoLocator> settingsFactory;
  public final dagger.internal.Provider resourcesProvider;
  public final javax.inject.Provider<Tracker> errorFactory;

  public HomeDependencies(MapFeature feature, javax.inject.Provider gameProvider, StateStore stateProvider, LocationStore locationProvider, AnalyticsHelper analyticsProvider, javax.inject.Provider geoProvider, dagger.internal.Provider resProvider, javax.inject.Provider trackerProvider) {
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
