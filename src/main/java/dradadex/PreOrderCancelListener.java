/*
 * Dialog click listener that sends MapAction.Cancel to the MapViewModel it gets from the
 * fragment's accessViewModel.
 */
package dradadex;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import kotlin.reflect.KProperty;

import homemap.MapAction;
import homemap.MapViewModel;

public final class PreOrderCancelListener implements DialogInterface.OnClickListener 
{

    public final DradaDexFragment fragment;

    public PreOrderCancelListener(DradaDexFragment dradaDexFragment) 
    {
        this.fragment = dradaDexFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) 
    {
        KProperty<Object>[] kPropertyArr = DradaDexFragment.$$delegatedProperties;
        ((MapViewModel) this.fragment.accessViewModel.getValue()).handleAction(MapAction.Cancel.INSTANCE);
    }
}
