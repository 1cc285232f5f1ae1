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
  public final fk.a_2<Logger> gameRepository;
  public final StateStore stateStore;
  public final LocationStore locationStore;
  public final AnalyticsHelper analyticsHelper;
  public final fk.a_2<GeoLocator> settingsFactory;
  public final Vb.i_2 resourcesProvider;
  public final fk.a_2<Tracker> errorFactory;

  public HomeDependencies(MapFeature feature, fk.a_2 gameProvider, StateStore stateProvider, LocationStore locationProvider, AnalyticsHelper analyticsProvider, fk.a_2 geoProvider, Vb.i_2 resProvider, fk.a_2 trackerProvider) {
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
