package app.ui.base;

import model.ContentModelSource;
import store.ContentModel;
import store.StateKey;
import store.StateStore;

/** Holds a state store whose type entry is set when the holder is created. */
public abstract class ComponentHolder implements ContentModelSource {
    /**
     * Same store object that getContentModel returns, so changes made through settings show up in
     * the content model.
     */
    public final StateStore settings;

    public ComponentHolder() {
        StateStore store = new StateStore();
        this.settings = store;
        // Tags a store this holder creates for itself with the component type.
        store.put(StateKey.TYPE, StateKey.COMPONENT);
    }

    @Override
    public final ContentModel getContentModel() {
        return this.settings;
    }

    public ComponentHolder(StateStore store) {
        this.settings = store;
        // Writes the type entry into the caller's store, since settings is that same object.
        store.put(StateKey.TYPE, StateKey.COMPONENT);
    }
}
