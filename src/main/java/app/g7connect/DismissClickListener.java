/*
 * Dialog button listener that asks its fragment's view model to contact the referent, by sending
 * the OnContactReferent event.
 */
package app.g7connect;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final G7ConnectFragment fragment;

    public DismissClickListener(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        // The dialog and button index are ignored, so each click sends the same singleton event.
        this.fragment.getViewModel().handleAction(G7ConnectEvent.OnContactReferent.INSTANCE);
    }
}
