/*
 * Factory for MapViewModel. Each create pulls one value from each of the eight providers in
 * HomeDependencies, adds a new ClockImpl and passes the caller's navigation result as the last
 * argument. Several providers are untyped, so the casts here set the types those bindings must
 * produce.
 */
package homemap;

import geo.ClockImpl;
import location.GeoLocator;
import app.log.Logger;
import app.provider2.EmptyNavigationResult;
import permission.PermissionHelper;
import domain.G7ConnectEnabledUseCase;
import domain.RefreshRuleUseCase;
import app.analytics3.Tracker;

import login.RequireLoginStateFlowInteractor;

public final class HomeViewModelFactory implements MapViewModel.Factory {
  public final HomeDependencies dependencies;

  public HomeViewModelFactory(HomeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final MapViewModel create(EmptyNavigationResult navigationResult) {
    HomeDependencies deps = dependencies;
    RequireLoginStateFlowInteractor otherUserLocationListUseCase = (RequireLoginStateFlowInteractor) deps.mapFeature.get();
    Logger logger = this.dependencies.gameRepository.get();
    RefreshRuleUseCase locationRulesProvider = (RefreshRuleUseCase) this.dependencies.stateStore.get();
    G7ConnectEnabledUseCase locationProvider = (G7ConnectEnabledUseCase) this.dependencies.locationStore.get();
    MapUiMapper iconRepository = (MapUiMapper) this.dependencies.analyticsHelper.get();
    // A new clock is created for each view model rather than injected.
    ClockImpl clockHelper = new ClockImpl();
    GeoLocator locationSettingsRepository = this.dependencies.settingsFactory.get();
    PermissionHelper permissionsCoordinator = (PermissionHelper) this.dependencies.resourcesProvider.get();
    Tracker errorReporter = this.dependencies.errorFactory.get();
    // Provider names do not match what they supply; for example, stateStore yields the refresh
    // rule use case. Follow the casts, not the names, when reordering arguments.
    return new MapViewModel(otherUserLocationListUseCase, logger, locationRulesProvider, locationProvider, iconRepository, clockHelper, locationSettingsRepository, permissionsCoordinator, errorReporter, navigationResult);
  }
}
