/*
 * State reducer that returns a copy of the map state with its location-enabled flag set to the
 * boolean fixed at construction.
 */
package homemap;

import kotlin.jvm.functions.Function1;

public final class FlagUpdater implements Function1 {
  public final boolean enabled;

  public FlagUpdater(boolean z) {
    this.enabled = z;
  }

  @Override
  public final Object invoke(Object obj) {
    MapViewModel.State it = (MapViewModel.State) obj;
    // Mask 31 replaces only the boolean flag
    return it.copy(it.getLoginState(), it.getRefreshRule(), it.isG7ConnectEnabledResponse(), it.getLastCheckedLocation(), it.getUserLocation(), this.enabled);
  }
}
