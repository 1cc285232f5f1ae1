/*
 * Wraps a StateStore, which ComponentHolder marks with the COMPONENT type.
 */
package app.ui.base;

import store.StateStore;

public final class BannerComponent extends ComponentBase {
    public BannerComponent(StateStore store) {
        super(store);
    }
}
