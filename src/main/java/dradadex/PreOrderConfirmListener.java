/*
 * Dialog click listener tied to one PreOrderDialog item: any button press sends
 * PreOrderEvent.Confirm, carrying that item's value, to the fragment's view model.
 */
package dradadex;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderDialog;
import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderEvent;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import kotlin.reflect.KProperty;

public final class PreOrderConfirmListener implements DialogInterface.OnClickListener {
    public final DradaDexFragment fragment;
    /**
     * The item is fixed at construction, but item.value is read at click time, so the event
     * carries the value as it stands then.
     */
    public final PreOrderDialog.PreOrderItem item;

    public PreOrderConfirmListener(DradaDexFragment dradaDexFragment, PreOrderDialog.PreOrderItem preOrderItem) {
        this.fragment = dradaDexFragment;
        this.item = preOrderItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = DradaDexFragment.delegatedProperties;
        this.fragment.getViewModel().handleAction(new PreOrderEvent.Confirm(this.item.value));
    }
}
