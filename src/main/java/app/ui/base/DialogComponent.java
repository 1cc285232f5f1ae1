/*
 * Wraps a StateStore; the inherited constructor writes the COMPONENT type.
 */
package app.ui.base;

import store.StateStore;

public final class DialogComponent extends ComponentBase {
    public DialogComponent(StateStore store) {
        super(store);
    }
}
