/*
 * View click listener that sends PreOrderEvent.Close to the DradaDexFragment's view model on each
 * click, whichever view was clicked.
 */
package dradadex;

import android.view.View;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderEvent;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import kotlin.reflect.KProperty;

public final class PreOrderCloseListener implements View.OnClickListener {
    public final DradaDexFragment fragment;

    public PreOrderCloseListener(DradaDexFragment dradaDexFragment) {
        this.fragment = dradaDexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = DradaDexFragment.delegatedProperties;
        // The view model is fetched through getViewModel() at click time, not stored, so the event
        // goes to whatever instance the fragment returns then.
        this.fragment.getViewModel().handleAction(PreOrderEvent.Close.INSTANCE);
    }
}
