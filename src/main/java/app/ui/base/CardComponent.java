/*
 * Wraps a StateStore whose TYPE entry ComponentHolder sets to COMPONENT.
 */
package app.ui.base;

import store.StateStore;

public final class CardComponent extends ComponentBase {
    public CardComponent(StateStore store) {
        super(store);
    }
}
