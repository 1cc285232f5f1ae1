/*
 * Upgrade steps for the local ORMLite database, each overriding a hook from UserListAction. Most
 * steps run only when oldVersion is below the version that introduced the change, so an upgrade
 * from an old schema applies every step it crosses. Three steps have no version check and act on
 * every call. Changes use raw ALTER TABLE statements or TableUtils calls to create, clear and drop
 * tables. Each step catches its own SQLException and reports it through logger, using fatal in
 * some steps and errorWithArgs in others, so a failed step does not stop the next hook.
 */
package app.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite;
import fr.quarevan.app.data.db.model.OptionOrmLite;
import fr.quarevan.app.data.db.model.ReferenceOrmLite;
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite;
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite;
import fr.quarevan.app.data.db.model.ServiceLevelVehicleOrmLite;
import fr.quarevan.app.data.db.model.UserOrmLite;
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite;
import fr.quarevan.app.data.db.model.VehicleOrmLite;
import fr.quarevan.app.data.db.model.WarningDisplayRuleOrmLite;

import java.sql.SQLException;

// Schema changes applied when the database is upgraded
public final class DatabaseMigration extends UserListAction {

    public DatabaseMigration(Context context) {
        super(context);
    }

    
    @Override
    public final void createWarningDisplayRuleTable(ConnectionSource connection) {
        try {
            // createTableIfNotExists leaves an existing table untouched, so repeated calls are
            // harmless.
            TableUtils.createTableIfNotExists(connection, WarningDisplayRuleOrmLite.class);

        } catch (SQLException e) {
            // When logger is null, the exception is not reported at all.
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }

    @Override
    public final void migrateReferences(ConnectionSource connection) {
        try {
            // No version guard: every call empties ReferenceOrmLite and drops it. The true
            // argument makes dropTable ignore errors. If clearTable throws first, the drop and the
            // USER change below are skipped.
            TableUtils.clearTable(connection, ReferenceOrmLite.class);
            TableUtils.dropTable(connection, ReferenceOrmLite.class, true);

            // The UserOrmLite DAO serves only as a raw SQL executor. If the column already exists,
            // SQLite rejects the ALTER and the catch logs it.
            Dao userStatement = getDao(UserOrmLite.class);
            userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN is_destination_mandatory DEFAULT FALSE;");

        } catch (SQLException e) {
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }

    @Override
    public final void addDefaultServiceLevelColumn(int oldVersion) {

        
        // Only databases older than 19 run this. For example, an upgrade from 18 adds
        // default_service_level, while one from 19 skips it.
        if (oldVersion < 19) {
            try {

                Dao userStatement = getDao(UserOrmLite.class);
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN default_service_level STRING;");

            } catch (SQLException e) {

                if (logger != null)
                    logger.errorWithArgs(e, "An error occured during V19 database migration");
            }
        }
    }

    @Override
    public final void migrateServiceLevels(ConnectionSource connection, int oldVersion) {

        
        // Only upgrades from a version below 2 take this branch.
        if (oldVersion < 2) {

            try {

                
                
                // Rows are cleared before the drops and recreations. If any call throws, all later
                // calls in this block are skipped and the error is logged as fatal.
                TableUtils.clearTable(connection, ServiceLevelOrmLite.class);
                TableUtils.clearTable(connection, VehicleOrmLite.class);
                TableUtils.clearTable(connection, OptionOrmLite.class);

                
                // The service-level/vehicle join table is dropped and not recreated here;
                // UserServiceLevelVehicleOrmLite is created further down instead.
                TableUtils.dropTable(connection, ServiceLevelVehicleOrmLite.class, true);

                
                TableUtils.dropTable(connection, VehicleOrmLite.class, true);

                
                TableUtils.createTableIfNotExists(connection, VehicleOrmLite.class);

                
                TableUtils.createTableIfNotExists(connection, UserServiceLevelVehicleOrmLite.class);

            } catch (SQLException e) {
                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void migratePartnerMeetingPoints(ConnectionSource connection, int oldVersion) {

        // The base step runs first and unconditionally; the version-20 column is then added on
        // top.
        super.migratePartnerMeetingPoints(connection, oldVersion);

        if (oldVersion < 20) {
            try {

                // executeRawNoArgs runs any SQL, so this UserOrmLite DAO can alter
                // PARTNER_MEETINGPOINT as well.
                Dao userStatement = getDao(UserOrmLite.class);

                
                // Existing meeting point rows get 0 in the new column.
                userStatement.executeRawNoArgs("ALTER TABLE PARTNER_MEETINGPOINT ADD COLUMN is_person_with_reduced_mobility_compliant INTEGER DEFAULT 0;");

            } catch (SQLException e) {

                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void addSubscriberCodeColumn(int oldVersion) {

        
        // Below version 22, cod_abonne is added, and existing rows get the empty-text default.
        if (oldVersion < 22) {

            try {

                Dao userStatement = getDao(UserOrmLite.class);
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN cod_abonne TEXT DEFAULT ''");

            } catch (SQLException e) {

                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void addLoyaltyColumns(int oldVersion) {

        if (oldVersion < 7) {

            try {

                Dao userStatement = getDao(UserOrmLite.class);
                // Five columns are added one statement at a time. If one fails, those before it
                // stay added and those after it are not attempted.
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN loyalty_activated BOOLEAN;");
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN level STRING;");
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN points INT;");
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN points_expiring_soon INT;");
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN expiration_date DATE;");

            } catch (SQLException e) {
                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void migrateLoyaltyVouchers(ConnectionSource connection, int oldVersion) {


        // Below version 8, the voucher table is created before the two USER columns are added.
        if (oldVersion < 8) {

            try {

                
                TableUtils.createTableIfNotExists(connection, LoyaltyVoucherOrmLite.class);

                
                Dao userStatement = getDao(UserOrmLite.class);
                // Both columns are declared without a type, which SQLite accepts.
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN loyalty_voucher;");
                userStatement.executeRawNoArgs("ALTER TABLE USER ADD COLUMN partner_services_url;");

            } catch (SQLException e) {
                if (logger != null)
                    logger.errorWithArgs(e, null);
            }
        }
    }

    @Override
    public final void resetScheduleRestrictions(ConnectionSource connection) {

        try {
            Dao scheduleRestrictionStatement = getDao(ScheduleRestrictionOrmLite.class);
            // Clearing the DAO's object cache first means objects cached before the reset are not
            // handed back afterwards.
            scheduleRestrictionStatement.clearObjectCache();

            // No version check: this runs on every call and creates the table only when it is
            // missing.
            TableUtils.createTableIfNotExists(connection, ScheduleRestrictionOrmLite.class);

        } catch (SQLException e) {
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }
}
