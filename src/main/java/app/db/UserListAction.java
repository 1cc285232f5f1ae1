package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite;
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite;
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite;

import app.log.Logger;

/**
 * Open helper of the legacy ORMLite database (the user store, partners, POIs and service levels).
 * A new file gets every table of {@link DatabaseModels}; an older file is brought up to date by
 * the migration steps, which the subclass implements, each step checking the old version itself.
 */
public abstract class UserListAction extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "database.db";

    /** The highest version a migration step checks for is 21 (cod_abonne, below 22). */
    public static final int DATABASE_VERSION = 22;

    /** Null until set; the steps then skip their error logs. */
    public Logger logger;

    public UserListAction(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> modelClass : DatabaseModels.INSTANCE.getModelClasses()) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, modelClass);
            } catch (SQLException e) {
                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    /**
     * Runs every step in the order of the versions they check, then the steps that hold no version
     * check and tolerate running again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        migrateServiceLevels(connectionSource, oldVersion);
        addLoyaltyColumns(oldVersion);
        migrateLoyaltyVouchers(connectionSource, oldVersion);
        addDefaultServiceLevelColumn(oldVersion);
        migratePartnerMeetingPoints(connectionSource, oldVersion);
        addSubscriberCodeColumn(oldVersion);
        migrateReferences(connectionSource);
        createWarningDisplayRuleTable(connectionSource);
        resetScheduleRestrictions(connectionSource);
    }

    public abstract void createWarningDisplayRuleTable(ConnectionSource connection);

    public abstract void migrateReferences(ConnectionSource connection);

    public abstract void addDefaultServiceLevelColumn(int oldVersion);

    public abstract void migrateServiceLevels(ConnectionSource connection, int oldVersion);

    /**
     * Creates the partner POI and meeting-point tables that a file older than them lacks.
     */
    public void migratePartnerMeetingPoints(ConnectionSource connection, int oldVersion) {
        try {
            TableUtils.createTableIfNotExists(connection, PartnerPoiOrmLite.class);
            TableUtils.createTableIfNotExists(connection, PartnerMeetingPointOrmLite.class);
            TableUtils.createTableIfNotExists(connection, PartnerServicePartnerMeetingPointOrmLite.class);
        } catch (SQLException e) {
            if (logger != null)
                logger.fatal(e);
        }
    }

    public abstract void addSubscriberCodeColumn(int oldVersion);

    public abstract void addLoyaltyColumns(int oldVersion);

    public abstract void migrateLoyaltyVouchers(ConnectionSource connection, int oldVersion);

    public abstract void resetScheduleRestrictions(ConnectionSource connection);
}
