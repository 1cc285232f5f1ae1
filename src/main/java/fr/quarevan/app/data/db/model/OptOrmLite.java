/*
 * Declares the columns shared by option rows: a label, a tag and a default flag, stored in each
 * concrete subclass's table next to the inherited id.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class represents the ORMLite entity used for a preference or a notification.
 */

public abstract class OptOrmLite extends EntityOrmLite {

    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_TAG = "tag";
    public static final String COLUMN_IS_DEFAULT = "is_default";

    @DatabaseField(columnName = COLUMN_LABEL)
    private String label;
    @DatabaseField(columnName = COLUMN_TAG)
    private String tag;
    /**
     * Java field isDefault maps to is_default; its accessors are isDefault and setDefault, while
     * ORMLite reads and writes the field itself through reflection.
     */
    @DatabaseField(columnName = COLUMN_IS_DEFAULT)
    private boolean isDefault;

    public OptOrmLite() {
    }

    /**
     * Sets only the id; the label and tag stay null and the flag stays false.
     */
    public OptOrmLite(String id) {
        super(id);
    }

    /*
     * GETTERS - SETTERS
     */

    public final String getLabel() {
        return label;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

}
