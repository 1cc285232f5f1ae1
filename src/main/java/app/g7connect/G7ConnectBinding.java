/*
 * Keeps a final reference to the G7ConnectFragment given at construction and has no behaviour of
 * its own.
 */
package app.g7connect;

import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

public final class G7ConnectBinding {
    public final G7ConnectFragment fragment;

    public G7ConnectBinding(G7ConnectFragment g7ConnectFragment) {
        this.fragment = g7ConnectFragment;
    }
}
