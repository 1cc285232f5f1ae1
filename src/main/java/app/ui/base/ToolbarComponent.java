/*
 * Extends ComponentHolder directly; the given store's TYPE becomes COMPONENT.
 */
package app.ui.base;

import store.StateStore;

public final class ToolbarComponent extends ComponentHolder {
    public ToolbarComponent(StateStore store) {
        super(store);
    }
}
