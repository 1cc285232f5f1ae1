/*
 * View click listener serving two screens, chosen by caseId. Case 0 calls X_2.j(3, view) and then
 * sends MapAction.Click to the DradaDexFragment's MapViewModel. Any other value passes the
 * fragment and the view to the static h of the didomi notice a_2.
 */
package dradadex;

import android.view.View;

import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import kotlin.reflect.KProperty;

import w1.X_2;

import homemap.MapAction;
import homemap.MapViewModel;

public final class PreOrderClickListener implements View.OnClickListener 
{
    /**
     * Fixed at construction: 0 selects the map click path, and every other value selects the
     * didomi path.
     */
    public final int caseId;
    public final androidx.fragment.app.t_2 fragment;

    public PreOrderClickListener(androidx.fragment.app.t_2 fragment, int i) 
    {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) 
    {
        // Case 0 requires fragment to be a DradaDexFragment. Any other value requires the
        // didomi notice type. A mismatch throws ClassCastException.
        switch (this.caseId) 
        {
            case 0:
                KProperty<Object>[] kPropertyArr = DradaDexFragment.$$delegatedProperties;
                // X_2.j is called with the view before the click action is sent.
                X_2.j(3, view);
                ((MapViewModel) ((DradaDexFragment) this.fragment).accessViewModel.getValue()).handleAction(MapAction.Click.INSTANCE);
                return;
            default:
                io.didomi.sdk.notice.ctv.a_2.h((io.didomi.sdk.notice.ctv.a_2) this.fragment, view);
                return;
        }
    }
}
