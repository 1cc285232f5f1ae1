/*
 * Reacts to observed map updates typed as DatabaseHolder, pairing each one with the fragment.
 */
package homemap2;

import app.injection2.DatabaseHolder;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Launches {@link StateSyncLambda} for each non-null update emitted to {@link HomeMapFragment}.
 */
public final class ObserverAdapterFragment implements Function1 {
    public final HomeMapFragment $dispatchHelper;

    public ObserverAdapterFragment(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseHolder mapUpdate = (DatabaseHolder) obj;
        KProperty[] kPropertyArr = HomeMapFragment.bindingProperties;
        // A null update is dropped and nothing is launched. Otherwise a fresh StateSyncLambda is
        // built per update, so two emissions produce two separate instances.
        if (mapUpdate != null) {
            HomeMapFragment homeMapFragment = $dispatchHelper;
            zk.f_2.b(ag.n_2.b(homeMapFragment), null, null, new StateSyncLambda(homeMapFragment, mapUpdate, null), 3);
        }
        return Unit.INSTANCE;
    }
}
