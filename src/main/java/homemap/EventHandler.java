package homemap;

import androidx.lifecycle.F_2;

import app.fragment.ktx.FragmentKt;

import homemap2.MapUpdateCoroutine;

import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Kind 0 expects owner to be a MapViewModel; any other kind expects a HomeMapFragment. A mismatch
 * throws on the cast.
 */
public final class EventHandler implements Function1 {
  public final int kind;
  public final F_2 owner;

  public EventHandler(F_2 viewLifecycleOwner, int i) {
    this.kind = i;
    this.owner = viewLifecycleOwner;
  }

  @Override
  public final Object invoke(Object paramObject) {
    F_2 owner2 = owner;
    switch (kind) {
      case 0:
        // The error's contents are never read. Any error resets the state through
        // DefaultStateReset.
        app.results.ErrorResult errorResult = (app.results.ErrorResult) paramObject;
        MapViewModel mapViewModel = (MapViewModel) owner2;
        mapViewModel.updateState(mapViewModel.state, true, (Function1) new DefaultStateReset());
        return Unit.INSTANCE;
      default:
        app.di.poi.HomeParams.Params params = (app.di.poi.HomeParams.Params) paramObject;
        KProperty<Object>[] kPropertyArr = HomeMapFragment.bindingProperties;
        HomeMapFragment mapFragment = (HomeMapFragment) owner2;
        HomeMapFragment homeMapFragment = mapFragment;
        FragmentKt.launchOnViewLifecycle(homeMapFragment, new MapUpdateCoroutine(mapFragment, params, null));
        return Unit.INSTANCE;
    }
  }
}
