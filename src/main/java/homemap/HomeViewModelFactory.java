package homemap;

import geo.ClockImpl;
import location.GeoLocator;
import app.log.Logger;
import app.provider2.EmptyNavigationResult;
import app.permissions.PermissionHelper;
import app.refresh.LocationRepository;
import app.refresh.RefreshRules;
import app.analytics3.Tracker;

import app.logout.FetchUserUseCase;

public final class HomeViewModelFactory implements MapViewModel.Factory {
  public final HomeDependencies dependencies;

  public HomeViewModelFactory(HomeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final MapViewModel create(EmptyNavigationResult navigationResult) {
    HomeDependencies deps = dependencies;
    // These casts depend on each provider returning exactly this type; otherwise create throws
    // ClassCastException.
    FetchUserUseCase otherUserLocationListUseCase = (FetchUserUseCase) deps.mapFeature.get();
    Logger logger = this.dependencies.gameRepository.get();
    RefreshRules locationRulesProvider = (RefreshRules) this.dependencies.stateStore.get();
    LocationRepository locationProvider = (LocationRepository) this.dependencies.locationStore.get();
    MapUiMapper iconRepository = (MapUiMapper) this.dependencies.analyticsHelper.get();
    // The clock is created directly rather than injected, so each view model gets its own
    // ClockImpl.
    ClockImpl clockHelper = new ClockImpl();
    GeoLocator locationSettingsRepository = this.dependencies.settingsFactory.get();
    PermissionHelper permissionsCoordinator = (PermissionHelper) this.dependencies.resourcesProvider.get();
    Tracker errorReporter = this.dependencies.errorFactory.get();
    return new MapViewModel(otherUserLocationListUseCase, logger, locationRulesProvider, locationProvider, iconRepository, clockHelper, locationSettingsRepository, permissionsCoordinator, errorReporter, navigationResult);
  }
}
