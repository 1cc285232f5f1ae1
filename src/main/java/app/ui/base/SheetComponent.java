/*
 * Wraps a StateStore via ComponentBase; its TYPE becomes COMPONENT.
 */
package app.ui.base;

import store.StateStore;

public final class SheetComponent extends ComponentBase {
    public SheetComponent(StateStore store) {
        super(store);
    }
}
