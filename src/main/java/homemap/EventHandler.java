/*
 * Callback with two behaviours picked by kind. Kind 0 treats owner as a MapViewModel and, ignoring
 * the received Throwable, resets the G7 connect response through DefaultStateReset. Any other kind
 * treats owner as a HomeMapFragment and launches a MapUpdateCoroutine for the received
 * orchestrator state on the fragment's view lifecycle.
 */
package homemap;

import app.fragment.ktx.FragmentKt;

import homemap2.MapUpdateCoroutine;

import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHandler implements Function1 {
  public final int kind;
  public final Object owner;

  public EventHandler(Object viewLifecycleOwner, int i) {
    this.kind = i;
    this.owner = viewLifecycleOwner;
  }

  @Override
  public final Object invoke(Object paramObject) {
    Object owner2 = owner;
    switch (kind) {
      case 0:
        Throwable errorResult = (Throwable) paramObject;
        MapViewModel mapViewModel = (MapViewModel) owner2;
        mapViewModel.updateState(mapViewModel.getState(), true, (Function1) new DefaultStateReset());
        return Unit.INSTANCE;
      default:
        orchestrator.HomeStateOrchestratorViewModel.State params = (orchestrator.HomeStateOrchestratorViewModel.State) paramObject;
        HomeMapFragment mapFragment = (HomeMapFragment) owner2;
        HomeMapFragment homeMapFragment = mapFragment;
        FragmentKt.launchOnViewLifecycle(homeMapFragment, new MapUpdateCoroutine(mapFragment, params, null));
        return Unit.INSTANCE;
    }
  }
}
