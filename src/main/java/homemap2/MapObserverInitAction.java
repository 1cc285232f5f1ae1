package homemap2;

import fr.quarevan.app.ui.module.home.map.HomeMapFragment;
import mappointer.MapPointerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends an init event with a no-op callback to the map pointer indicator view model.
 */
public final class MapObserverInitAction implements Function0 {
    public final HomeMapFragment $dispatchHelper;

    public MapObserverInitAction(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched when this runs, not at construction. The Init event carries a
        // callback that does nothing.
        $dispatchHelper.getMapPointerIndicatorViewModel().onEvent(new MapPointerEvent.Init(new NoOpUnitAction()));
        return Unit.INSTANCE;
    }
}
