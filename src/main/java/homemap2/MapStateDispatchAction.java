/*
 * Sends HomeMapAction.Refresh to the fragment's view model each time it is invoked, fetching the
 * view model at that moment. It returns Unit so it can serve as a no-argument callback.
 */
package homemap2;

import fr.quarevan.app.ui.module.home.map.HomeMapAction;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapStateDispatchAction implements Function0 {
    public final HomeMapFragment $dispatchHelper;

    public MapStateDispatchAction(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final Object invoke() {
        this.$dispatchHelper.getViewModel().onAction(HomeMapAction.Refresh.INSTANCE);
        return Unit.INSTANCE;
    }
}
