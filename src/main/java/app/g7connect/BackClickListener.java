/*
 * Makes a clicked view act like the system back action by passing the click to the back-press
 * dispatcher of its fragment's activity.
 */
package app.g7connect;

import android.view.View;

import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

import kotlin.reflect.KProperty;

public final class BackClickListener implements View.OnClickListener {
    public final G7ConnectFragment fragment;

    public BackClickListener(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = G7ConnectFragment.bindingProperties;
        // requireActivity throws IllegalStateException when the fragment has no activity, so a
        // click after detachment fails here.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
