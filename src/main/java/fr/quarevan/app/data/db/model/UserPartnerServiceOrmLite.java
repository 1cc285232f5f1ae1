package fr.quarevan.app.data.db.model;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a user to a partner service. The pair forms the calculated id, and the partner is extra
 * data outside the key.
 */
@DatabaseTable(tableName = UserPartnerServiceOrmLite.TABLE)
public class UserPartnerServiceOrmLite
        extends AssociationOrmLite<UserOrmLite, PartnerServiceOrmLite> {

    public static final String TABLE = "USER_PARTNERSERVICE";

    private static final String COLUMN_PARTNER = "partner";

    /**
     * 1st part of the calculated id. Will be the first id of father class.
     */
    @DatabaseField(
            columnName = "first_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private UserOrmLite user;

    /**
     * 2nd part of the calculated id. Will be the second id of father class.
     */
    @DatabaseField(
            columnName = "second_id",
            foreign = true,
            foreignAutoRefresh = true
    )
    private PartnerServiceOrmLite partnerService;

    /**
     * Partner linked to the partner service
     */
    @DatabaseField(
            columnName = COLUMN_PARTNER,
            foreign = true,
            foreignAutoRefresh = true
    )
    private PartnerOrmLite partner;

    /** getter for partnerService
     */
    public final PartnerServiceOrmLite getPartnerService() {
        return partnerService;
    }

    /** getter for partner
     */
    public final PartnerOrmLite getPartner() {
        return partner;
    }


    /**
     * The constructor never sets the partner, so until this is called the partner column is
     * written as null.
     */
    public final void setPartner(final PartnerOrmLite aPartner) {
        this.partner = aPartner;
    }

    /**
     * Default constructor for ormlite purpose.
     */
    public UserPartnerServiceOrmLite() {
        super();
    }

    /**
     * Association between account and partner service.
     *
     * @param u  The user.
     * @param ps The partner service.
     */
    public UserPartnerServiceOrmLite(final UserOrmLite u, final PartnerServiceOrmLite ps) {
        // The base class receives user then partner service, matching first_id and second_id.
        // Swapping the arguments changes the calculated id.
        super(u, ps);
        this.user = u;
        this.partnerService = ps;
    }
}
