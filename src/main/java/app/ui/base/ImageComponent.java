/*
 * Extends ComponentHolder directly, so the store gets the COMPONENT type.
 */
package app.ui.base;

import store.StateStore;

public final class ImageComponent extends ComponentHolder {
    public ImageComponent(StateStore store) {
        super(store);
    }
}
