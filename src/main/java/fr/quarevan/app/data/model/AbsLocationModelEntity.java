/*
 * Deprecated abstract entity base; its constructor always sets the inherited key to null.
 */
package fr.quarevan.app.data.model;

@Deprecated
public abstract class AbsLocationModelEntity extends AbsModelEntity {

    protected AbsLocationModelEntity() {
        super(null);
    }
}
