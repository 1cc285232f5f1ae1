/*
 * View click listener that sends PreOrderEvent.Dismiss to the DradaDexFragment's view model on
 * each click, whichever view was clicked.
 */
package dradadex;

import android.view.View;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderEvent;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import kotlin.reflect.KProperty;

public final class PreOrderDismissListener implements View.OnClickListener 
{

    public final DradaDexFragment fragment;

    public PreOrderDismissListener(DradaDexFragment dradaDexFragment) 
    {
        this.fragment = dradaDexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) 
    {
        KProperty<Object>[] kPropertyArr = DradaDexFragment.delegatedProperties;
        // Matches PreOrderCloseListener except that it sends Dismiss instead of Close.
        this.fragment.getViewModel().handleAction(PreOrderEvent.Dismiss.INSTANCE);
    }
}
