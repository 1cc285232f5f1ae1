/*
 * State reducer used by EventHandler on errors. It returns a copy of the map state with its G7
 * connect response set to null.
 */
package homemap;

import kotlin.jvm.functions.Function1;

public final class DefaultStateReset implements Function1 {
  @Override
  public final Object invoke(Object paramObject) {
    // Mask 59 replaces only the third field, clearing it
    MapViewModel.State it = (MapViewModel.State) paramObject;
    return it.copy(it.getLoginState(), it.getRefreshRule(), null, it.getLastCheckedLocation(), it.getUserLocation(), it.isLocationEnabled());
  }
}
