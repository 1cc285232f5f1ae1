package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Association between an option and one of its availabilities.
 */
@DatabaseTable(tableName = OptionAvailabilityOrmLite.TABLE)
public class OptionAvailabilityOrmLite extends AssociationOrmLite<OptionOrmLite, AvailabilityOrmLite> {

    public static final String TABLE = "OPTION_AVAILABILITY";

    @DatabaseField(columnName = "first_id", foreign = true, foreignAutoRefresh = true)
    private OptionOrmLite option;

    @DatabaseField(columnName = "second_id", foreign = true, foreignAutoRefresh = true)
    private AvailabilityOrmLite availability;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public OptionAvailabilityOrmLite() {
    }

    /**
     * Links option (first_id) to availability (second_id); the id is built from both ids.
     */
    public OptionAvailabilityOrmLite(final OptionOrmLite option, final AvailabilityOrmLite availability) {
        super(option, availability);
        this.option = option;
        this.availability = availability;
    }

    public final OptionOrmLite getOption() {
        return option;
    }

    public final AvailabilityOrmLite getAvailability() {
        return availability;
    }

    public final void setOption(final OptionOrmLite option) {
        this.option = option;
    }

    public final void setAvailability(final AvailabilityOrmLite availability) {
        this.availability = availability;
    }
}
