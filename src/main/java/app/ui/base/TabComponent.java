/*
 * Extends ComponentHolder directly, tagging the given store as COMPONENT.
 */
package app.ui.base;

import store.StateStore;

public final class TabComponent extends ComponentHolder {
    public TabComponent(StateStore store) {
        super(store);
    }
}
