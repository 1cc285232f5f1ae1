package fr.quarevan.app.data.model;

public abstract class AbsModelEntity {

    /**
     * The key of the entity
     */
    public final String key;

    public AbsModelEntity(final String key) {
        // The key is fixed once set and may be null, since some subclasses pass null.
        this.key = key;
    }
}
