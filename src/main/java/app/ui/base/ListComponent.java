/*
 * Extends ComponentHolder directly; its StateStore is tagged COMPONENT on creation.
 */
package app.ui.base;

import store.StateStore;

public final class ListComponent extends ComponentHolder {
    public ListComponent(StateStore store) {
        super(store);
    }
}
