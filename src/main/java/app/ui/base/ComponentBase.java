/*
 * Non-final base that forwards its StateStore to ComponentHolder unchanged.
 */
package app.ui.base;

import store.StateStore;

public class ComponentBase extends ComponentHolder {
    public ComponentBase(StateStore store) {
        super(store);
    }
}
