/*
 * State reducer that stores a refresh rule result in the map state and keeps the other five
 * fields.
 */
package homemap;

import domain.RefreshRuleUseCase;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
  public final MapViewModel sourceHandler;
  public final RefreshRuleUseCase.Result screenConfig;

  public StateUpdater(MapViewModel mapViewModel, RefreshRuleUseCase.Result refreshRule) {
    this.sourceHandler = mapViewModel;
    this.screenConfig = refreshRule;
  }

  @Override
  public final Object invoke(Object obj) {
    MapViewModel.State copy;
    MapViewModel.State it = (MapViewModel.State) obj;
    MapViewModel viewModel = sourceHandler;
    // Mask 61 replaces only the second field of the current state
    MapViewModel.State current = viewModel.getState();
    copy = current.copy(current.getLoginState(), this.screenConfig, current.isG7ConnectEnabledResponse(), current.getLastCheckedLocation(), current.getUserLocation(), current.isLocationEnabled());
    return copy;
  }
}
