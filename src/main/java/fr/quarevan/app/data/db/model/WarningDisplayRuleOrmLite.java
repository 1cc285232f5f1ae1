package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * How often a warning was shown: count, first display (ISO text) and whether the user skipped it.
 */
@DatabaseTable(tableName = WarningDisplayRuleOrmLite.TABLE)
public class WarningDisplayRuleOrmLite extends EntityOrmLite {

    public static final String TABLE = "WARNING_DISPLAY_RULE";

    @DatabaseField(columnName = "first_display_date_time")
    private String firstDisplayDateTime;

    @DatabaseField(columnName = "was_skipped_by_user")
    private boolean wasSkippedByUser;

    @DatabaseField(columnName = "display_count")
    private int displayCount;

    /** No-arg constructor required by ORMLite to build rows from queries. */
    public WarningDisplayRuleOrmLite() {
    }

    public WarningDisplayRuleOrmLite(final String id, final String firstDisplayDateTime,
                                     final boolean wasSkippedByUser, final int displayCount) {
        super(id);
        this.firstDisplayDateTime = firstDisplayDateTime;
        this.wasSkippedByUser = wasSkippedByUser;
        this.displayCount = displayCount;
    }

    public final String getFirstDisplayDateTime() {
        return firstDisplayDateTime;
    }

    public final boolean getWasSkippedByUser() {
        return wasSkippedByUser;
    }

    public final int getDisplayCount() {
        return displayCount;
    }

    public final void setFirstDisplayDateTime(final String firstDisplayDateTime) {
        this.firstDisplayDateTime = firstDisplayDateTime;
    }

    public final void setWasSkippedByUser(final boolean wasSkippedByUser) {
        this.wasSkippedByUser = wasSkippedByUser;
    }

    public final void setDisplayCount(final int displayCount) {
        this.displayCount = displayCount;
    }
}
