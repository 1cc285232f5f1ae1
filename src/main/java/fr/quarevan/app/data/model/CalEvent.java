/*
 * Entity with no fields of its own; its protected constructor always sets the inherited key to
 * null.
 */
package fr.quarevan.app.data.model;

public class CalEvent extends AbsModelEntity {

    protected CalEvent() {
        super(null);
    }

}
