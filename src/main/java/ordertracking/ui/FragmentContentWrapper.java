/*
 * Captures an OrderTrackingFragment, a saved-state Bundle and a flags value so that
 * fragment.renderContent can be re-run with a Composer supplied later. invoke requires the second
 * argument to be a non-null Integer and ignores its value. It sets bit 0 of the stored flags,
 * calls renderContent and returns Unit.
 */
package ordertracking.ui;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentWrapper implements Function2 {
    public final OrderTrackingFragment fragment;
    public final Bundle savedState;
    public final int changed;

    public FragmentContentWrapper(OrderTrackingFragment orderTrackingFragment, Bundle bundle, int i) {
        this.fragment = orderTrackingFragment;
        this.savedState = bundle;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored 4 becomes 5, and a stored 5 stays 5, before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderContent(this.savedState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
