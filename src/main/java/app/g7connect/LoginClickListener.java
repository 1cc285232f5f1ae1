/*
 * Click listener that starts adding a card by sending OnAddCard to its fragment's view model,
 * whichever view was clicked.
 */
package app.g7connect;

import android.view.View;

import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

import kotlin.reflect.KProperty;

public final class LoginClickListener implements View.OnClickListener {
    public final G7ConnectFragment fragment;

    public LoginClickListener(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        // The same singleton event is sent on every click, so repeated taps each reach the view
        // model.
        this.fragment.getViewModel().handleAction(G7ConnectEvent.OnAddCard.INSTANCE);
    }
}
