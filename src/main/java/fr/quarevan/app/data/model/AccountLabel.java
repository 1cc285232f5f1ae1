/*
 * Keyed entity holding a label's title and an integer sort order.
 */
package fr.quarevan.app.data.model;

public class AccountLabel extends AbsModelEntity {
    public String title;

    public int sortOrder;

    public AccountLabel(final String key) {
        super(key);
    }
}
