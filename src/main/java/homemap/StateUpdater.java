package homemap;

import app.refresh.RefreshRules;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
  public final MapViewModel sourceHandler;
  public final RefreshRules.RefreshRule screenConfig;

  public StateUpdater(MapViewModel mapViewModel, RefreshRules.RefreshRule refreshRule) {
    this.sourceHandler = mapViewModel;
    this.screenConfig = refreshRule;
  }

  @Override
  public final Object invoke(Object obj) {
    MapViewModel.State2 copy;
    // The incoming state is ignored, and the copy is taken from the view model's current state. 61
    // is binary 111101.
    MapViewModel.State2 it = (MapViewModel.State2) obj;
    MapViewModel viewModel = sourceHandler;
    // Mask 61 replaces only the second field of the current state
    copy = MapViewModel.State2.copy(viewModel.state, null, this.screenConfig, null, null, null, false, 61);
    return copy;
  }
}
