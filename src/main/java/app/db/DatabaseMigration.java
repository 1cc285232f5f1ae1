package app.db;

import android.content.Context;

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

    
    /**
     * Any SQLException is logged and swallowed, so the upgrade carries on. Nothing is logged when
     * logger is null.
     */
    @Override
    public final void createWarningDisplayRuleTable(jb.b_2 connection) {
        try {
            xb.d_2.c(connection, WarningDisplayRuleOrmLite.class);

        } catch (SQLException e) {
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }

    @Override
    public final void migrateReferences(jb.b_2 connection) {
        // The ALTER runs only if both calls before it succeed. Any SQLException skips the rest and
        // is only logged.
        try {
            xb.d_2.b(connection, ReferenceOrmLite.class);
            xb.d_2.i(connection, ReferenceOrmLite.class);

            mb.h_2 userStatement = getDao(UserOrmLite.class);
            userStatement.U1("ALTER TABLE USER ADD COLUMN is_destination_mandatory DEFAULT FALSE;");

        } catch (SQLException e) {
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }

    @Override
    public final void addDefaultServiceLevelColumn(int oldVersion) {

        
        // Runs only when upgrading from below version 19, so later upgrades do not add the column
        // twice.
        if (oldVersion < 19) {
            try {

                mb.h_2 userStatement = getDao(UserOrmLite.class);
                userStatement.U1("ALTER TABLE USER ADD COLUMN default_service_level STRING;");

            } catch (SQLException e) {

                logger.errorWithArgs(e, "An error occured during V19 database migration");
            }
        }
    }

    @Override
    public final void migrateServiceLevels(jb.b_2 connection, int oldVersion) {

        
        // Runs only for databases older than version 2. The steps run in this order, and the first
        // SQLException skips all later ones.
        if (oldVersion < 2) {

            try {

                
                
                xb.d_2.b(connection, ServiceLevelOrmLite.class);
                xb.d_2.b(connection, VehicleOrmLite.class);
                xb.d_2.b(connection, OptionOrmLite.class);

                
                xb.d_2.i(connection, ServiceLevelVehicleOrmLite.class);

                
                xb.d_2.i(connection, VehicleOrmLite.class);

                
                xb.d_2.c(connection, VehicleOrmLite.class);

                
                xb.d_2.c(connection, UserServiceLevelVehicleOrmLite.class);

            } catch (SQLException e) {
                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void migratePartnerMeetingPoints(jb.b_2 connection, int oldVersion) {

        // The inherited migration always runs first. This class adds its column only for versions
        // below 20.
        super.migratePartnerMeetingPoints(connection, oldVersion);

        if (oldVersion < 20) {
            try {

                mb.h_2 userStatement = getDao(UserOrmLite.class);

                
                // Existing rows get 0 in the new column.
                userStatement.U1("ALTER TABLE PARTNER_MEETINGPOINT ADD COLUMN is_person_with_reduced_mobility_compliant INTEGER DEFAULT 0;");

            } catch (SQLException e) {

                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void addSubscriberCodeColumn(int oldVersion) {

        
        if (oldVersion < 22) {

            try {

                mb.h_2 userStatement = getDao(UserOrmLite.class);
                // Runs only below version 22. Existing rows get an empty string here, not NULL.
                userStatement.U1("ALTER TABLE USER ADD COLUMN cod_abonne TEXT DEFAULT ''");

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

                // All five statements share one try. If one throws, the later columns are not
                // added and the error is only logged.
                mb.h_2 userStatement = getDao(UserOrmLite.class);
                userStatement.U1("ALTER TABLE USER ADD COLUMN loyalty_activated BOOLEAN;");
                userStatement.U1("ALTER TABLE USER ADD COLUMN level STRING;");
                userStatement.U1("ALTER TABLE USER ADD COLUMN points INT;");
                userStatement.U1("ALTER TABLE USER ADD COLUMN points_expiring_soon INT;");
                userStatement.U1("ALTER TABLE USER ADD COLUMN expiration_date DATE;");

            } catch (SQLException e) {
                if (logger != null)
                    logger.fatal(e);
            }
        }
    }

    @Override
    public final void migrateLoyaltyVouchers(jb.b_2 connection, int oldVersion) {


        if (oldVersion < 8) {

            try {

                
                // Runs only below version 8. If this call throws, neither USER column is added.
                xb.d_2.c(connection, LoyaltyVoucherOrmLite.class);

                
                mb.h_2 userStatement = getDao(UserOrmLite.class);
                userStatement.U1("ALTER TABLE USER ADD COLUMN loyalty_voucher;");
                userStatement.U1("ALTER TABLE USER ADD COLUMN partner_services_url;");

            } catch (SQLException e) {
                if (logger != null)
                    logger.errorWithArgs(e, null);
            }
        }
    }

    @Override
    public final void resetScheduleRestrictions(jb.b_2 connection) {

        try {
            // The DAO call runs before the connection call, so an exception in it skips the
            // second.
            mb.h_2 scheduleRestrictionStatement = getDao(ScheduleRestrictionOrmLite.class);
            scheduleRestrictionStatement.O();

            xb.d_2.c(connection, ScheduleRestrictionOrmLite.class);

        } catch (SQLException e) {
            if (logger != null)
                logger.errorWithArgs(e, null);
        }
    }
}
