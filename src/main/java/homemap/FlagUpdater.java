package homemap;

import kotlin.jvm.functions.Function1;

/**
 * Unlike StateUpdater, this copies from the state passed in, not from the view model.
 */
public final class FlagUpdater implements Function1 {
  public final boolean enabled;

  public FlagUpdater(boolean z) {
    this.enabled = z;
  }

  @Override
  public final Object invoke(Object obj) {
    MapViewModel.State2 it = (MapViewModel.State2) obj;
    // Mask 31 replaces only the boolean flag
    return MapViewModel.State2.copy(it, null, null, null, null, null, this.enabled, 31);
  }
}
