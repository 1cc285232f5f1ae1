/*
 * Maps one row of the USER table onto a Java object through OrmLite annotations. It adds to
 * AbsUserOrmLite the account and address flags, loyalty points, a booking reference format, two
 * foreign references (account label and loyalty voucher) and three child collections. OrmLite
 * creates instances through the no-argument constructor, fills the annotated fields by reflection
 * and writes them back by column name, so the COLUMN_ constants are the shared contract between
 * these mappings and any query code. The accessors only read or assign fields; none validates
 * input or touches the database itself.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.dao.ForeignCollection;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import app.model.CivilityType;

import com.j256.ormlite.table.DatabaseTable;

/**
 * No TABLE constant is declared here, unlike the association classes, so any hand-written SQL must
 * repeat the literal table name USER.
 */
@DatabaseTable(tableName = "USER")
public class UserOrmLite extends AbsUserOrmLite {

    /**
     * Column 'cat_label'.
     */
    public static final String COLUMN_CAT_LABEL = "cat_label";

    /**
     * Column 'cat_tag'.
     */
    public static final String COLUMN_CAT_TAG = "cat_tag";

    /**
     * Column 'cod_abonne'.
     */
    public static final String COLUMN_COD_ABONNE = "cod_abonne";

    /**
     * Column 'default_service_level'.
     */
    public static final String COLUMN_DEFAULT_SERVICE_LEVEL = "default_service_level";

    /**
     * Column 'expiration_date'.
     */
    public static final String COLUMN_EXPIRATION_DATE = "expiration_date";

    /**
     * Column 'is_destination_mandatory'.
     */
    public static final String COLUMN_IS_DESTINATION_MANDATORY = "is_destination_mandatory";

    /**
     * Column 'is_international_address'.
     */
    public static final String COLUMN_IS_INTERNATIONAL_ADDRESS = "is_international_address";

    /**
     * Column 'is_national_address'.
     */
    public static final String COLUMN_IS_NATIONAL_ADDRESS = "is_national_address";

    /**
     * Column 'is_pro'.
     */
    public static final String COLUMN_IS_PRO = "is_pro";

    /**
     * Column 'is_private_account_available'.
     */
    public static final String COLUMN_IS_PRIVATE_ACCOUNT_AVAILABLE = "is_private_account_available";

    /**
     * Column 'level'.
     */
    public static final String COLUMN_LEVEL = "level";

    /**
     * Column 'loyalty_activated'.
     */
    public static final String COLUMN_LOYALTY_ACTIVATED = "loyalty_activated";

    /**
     * Column 'order'.
     */
    public static final String COLUMN_ORDER = "order";

    /**
     * Column 'points'.
     */
    public static final String COLUMN_POINTS = "points";

    /**
     * Column 'ref_format'.
     */
    public static final String COLUMN_REF_FORMAT = "ref_format";

    /**
     * Column 'ref_type'.
     */
    public static final String COLUMN_REF_TYPE = "ref_type";

    /**
     * Column 'label_id'.
     */
    public static final String COLUMN_ACCOUNT_LABEL = "label_id";

    /**
     * Column 'loyalty_voucher'.
     */
    public static final String COLUMN_LOYALTY_VOUCHER = "loyalty_voucher";

    /**
     * Column for isMandatoryAddress, declared public like the others so query builders can filter
     * on it.
     */
    public static final String COLUMN_IS_MANDATORY_ADDRESS = "is_mandatory_address";

    /**
     * Column 'saga7_user_id'.
     */
    public static final String COLUMN_SAGA7_USER_ID = "saga7_user_id";

    /**
     * Column 'partner_services_url'.
     */
    public static final String COLUMN_PARTNER_SERVICES_URL = "partner_services_url";

    /**
     * Column for pointsExpiringSoon, kept separate from the points total.
     */
    public static final String COLUMN_POINTS_EXPIRING_SOON = "points_expiring_soon";

    /**
     * Column for privateAccountLogin, stored independently of the is_private_account_available
     * flag.
     */
    public static final String COLUMN_PRIVATE_ACCOUNT_LOGIN = "private_account_login";

    /**
     * Nothing ties this flag to privateAccountLogin; either can be set without the other.
     */
    @DatabaseField(columnName = COLUMN_IS_PRIVATE_ACCOUNT_AVAILABLE)
    private boolean isPrivateAccountAvailable;

    @DatabaseField(columnName = COLUMN_PRIVATE_ACCOUNT_LOGIN)
    private String privateAccountLogin;

    /**
     * Unlike the other boolean columns, this one gets a DEFAULT false clause when OrmLite
     * generates the table, so rows inserted outside OrmLite without this column read back as
     * false.
     */
    @DatabaseField(
            columnName = COLUMN_IS_DESTINATION_MANDATORY,
            defaultValue = "false"
    )
    private boolean isDestinationMandatory;



    /**
     * The expired date of the account
     */
    @DatabaseField(columnName = COLUMN_EXPIRATION_DATE)
    private Date expirationDate;

    /**
     * The three address flags are stored independently; no code here stops international and
     * national from both being true.
     */
    @DatabaseField(columnName = COLUMN_IS_INTERNATIONAL_ADDRESS)
    private boolean isInternationalAddress;

    @DatabaseField(columnName = COLUMN_IS_MANDATORY_ADDRESS)
    private boolean isMandatoryAddress;

    @DatabaseField(columnName = COLUMN_IS_NATIONAL_ADDRESS)
    private boolean isNationalAddress;

    /**
     * True if user is professional, false otherwise.
     */
    @DatabaseField(columnName = COLUMN_IS_PRO)
    private boolean isPro;

    /**
     * Display order for the user.
     */
    @DatabaseField(columnName = COLUMN_ORDER)
    private int order;

    /**
     * Stored as given; no lower bound is enforced, so a negative balance is persisted unchanged.
     */
    @DatabaseField(columnName = COLUMN_POINTS)
    private int points;

    /**
     * Independent of points; nothing keeps it at or below the total.
     */
    @DatabaseField(columnName = COLUMN_POINTS_EXPIRING_SOON)
    private int pointsExpiringSoon;

    /**
     * Reference format expected for a booking. Can be null.
     */
    @DatabaseField(columnName = COLUMN_REF_FORMAT)
    private String refFormat;

    /**
     * Plain int with no range check, paired with refFormat.
     */
    @DatabaseField(columnName = COLUMN_REF_TYPE)
    private int refType;

    /**
     * Label's user
     */
    @DatabaseField(
            columnName = COLUMN_ACCOUNT_LABEL,
            foreign = true,
            foreignAutoRefresh = true
    )
    private AccountLabelOrmLite label;

    /**
     * Category's user label.
     */
    @DatabaseField(columnName = COLUMN_CAT_LABEL)
    private String catLabel;

    /**
     * Category's user tag.
     */
    @DatabaseField(columnName = COLUMN_CAT_TAG)
    private String catTag;

    /**
     * Stored and returned unchanged, with no format check.
     */
    @DatabaseField(columnName = COLUMN_COD_ABONNE)
    private String codAbonne;

    /**
     * The default service level
     */
    @DatabaseField(columnName = COLUMN_DEFAULT_SERVICE_LEVEL)
    private String defaultServiceLevel;

    /**
     * The level of the user, stored as the enum's integer value.
     */
    @DatabaseField(
            columnName = COLUMN_LEVEL,
            dataType = DataType.ENUM_INTEGER
    )
    private CivilityType level;

    /**
     * The user has joined the loyalty program
     */
    @DatabaseField(columnName = COLUMN_LOYALTY_ACTIVATED)
    private boolean loyaltyActivated;

    /**
     * The loyalty voucher
     */
    @DatabaseField(
            columnName = COLUMN_LOYALTY_VOUCHER,
            foreign = true,
            foreignAutoRefresh = true
    )
    private LoyaltyVoucherOrmLite loyaltyVoucher;

    /**
     * Saga7 service user id
     */
    @DatabaseField(columnName = COLUMN_SAGA7_USER_ID)
    private String saga7UserId;

    /**
     * Association UserNotifyOpt for this user
     */
    @ForeignCollectionField
    private ForeignCollection<UserNotifyOptOrmLite> userNotifyOpts;

    /**
     * Association UserWaitOpt for this user
     */
    @ForeignCollectionField
    private ForeignCollection<UserWaitOptOrmLite> userWaitOpts;

    /**
     * Like the two collections above, OrmLite fills this from child rows. Here those are
     * USER_PAYMENTTYPE rows whose first_id column refers to this user.
     */
    @ForeignCollectionField
    private ForeignCollection<UserPaymentTypeOrmLite> userPaymentTypes;

    /**
     * Partners services url
     */
    @DatabaseField(columnName = COLUMN_PARTNER_SERVICES_URL)
    private String partnersServicesUrl;

    /**
     * Public constructor for ormLite purpose only.
     */
    public UserOrmLite() {
        // OrmLite needs this no-argument constructor to instantiate rows it reads; every field
        // then comes from the database.
        super();
    }

    /**
     * Builds a user for insertion. All fields declared here keep Java defaults (false, 0, null)
     * until a setter is called.
     */
    public UserOrmLite(final String id) {
        // The id is handled entirely by AbsUserOrmLite.
        super(id);
    }

    public final void setIsNationalAddress(final boolean isNationalAddress) {
        this.isNationalAddress = isNationalAddress;
    }

    /**
     * The column name "order" is an SQL keyword, so any raw SQL that references COLUMN_ORDER must
     * quote it.
     */
    public final void setOrder(final int displayOrder) {
        this.order = displayOrder;
    }

    /**
     * Kept as a raw string; no URL parsing happens here.
     */
    public final void setPartnersServicesUrl(final String partnersServicesUrl) {
        this.partnersServicesUrl = partnersServicesUrl;
    }

    /**
     * No clamping: setPoints(-5) persists -5.
     */
    public final void setPoints(final int points) {
        this.points = points;
    }

    public final void setPointsExpiringSoon(final int pointsExpiringSoon) {
        this.pointsExpiringSoon = pointsExpiringSoon;
    }

    public final void setIsPrivateAccountAvailable(final boolean isPrivateAccountAvailable) {
        this.isPrivateAccountAvailable = isPrivateAccountAvailable;
    }

    /**
     * Does not update isPrivateAccountAvailable; callers set both separately.
     */
    public final void setPrivateAccountLogin(final String privateAccountLogin) {
        this.privateAccountLogin = privateAccountLogin;
    }

    public final void setIsPro(final boolean isPro) {
        this.isPro = isPro;
    }

    /**
     * Null is accepted and means no reference format is expected.
     */
    public final void setRefFormat(final String refFormat) {
        this.refFormat = refFormat;
    }

    public final void setRefType(final int refType) {
        this.refType = refType;
    }

    public final void setSaga7UserId(final String saga7UserId) {
        this.saga7UserId = saga7UserId;
    }

    public final String getCatLabel() {
        return catLabel;
    }

    public final String getCatTag() {
        return catTag;
    }

    public final String getCodAbonne() {
        return codAbonne;
    }

    public final String getDefaultServiceLevel() {
        return defaultServiceLevel;
    }

    public final Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * Because of foreignAutoRefresh, a user read through a DAO gets a fully loaded label, at the
     * cost of an extra query per load.
     */
    public final AccountLabelOrmLite getLabel() {
        return label;
    }

    /**
     * Returns the constant matching the stored integer, which ENUM_INTEGER maps from the enum
     * ordinal.
     */
    public final CivilityType getLevel() {
        return level;
    }

    public final boolean getLoyaltyActivated() {
        return loyaltyActivated;
    }

    /**
     * Loaded by a separate query whenever the user is read, like the label.
     */
    public final LoyaltyVoucherOrmLite getLoyaltyVoucher() {
        return loyaltyVoucher;
    }

    public final int getOrder() {
        return order;
    }

    public final String getPartnersServicesUrl() {
        return partnersServicesUrl;
    }

    public final int getPoints() {
        return points;
    }

    public final int getPointsExpiringSoon() {
        return pointsExpiringSoon;
    }

    public final String getPrivateAccountLogin() {
        return privateAccountLogin;
    }

    public final String getRefFormat() {
        return refFormat;
    }

    public final int getRefType() {
        return refType;
    }

    public final String getSaga7UserId() {
        return saga7UserId;
    }

    /**
     * ForeignCollectionField is lazy by default, so iterating this collection queries the child
     * table. Adding to or removing from it writes to the database.
     */
    public final ForeignCollection<UserNotifyOptOrmLite> getUserNotifyOpts() {
        return userNotifyOpts;
    }

    public final ForeignCollection<UserPaymentTypeOrmLite> getUserPaymentTypes() {
        return userPaymentTypes;
    }

    public final ForeignCollection<UserWaitOptOrmLite> getUserWaitOpts() {
        return userWaitOpts;
    }

    /**
     * OrmLite stores false for this column unless a setter changed it.
     */
    public final boolean getIsDestinationMandatory() {
        return isDestinationMandatory;
    }

    public final boolean getIsInternationalAddress() {
        return isInternationalAddress;
    }

    public final boolean getIsMandatoryAddress() {
        return isMandatoryAddress;
    }

    public final boolean getIsNationalAddress() {
        return isNationalAddress;
    }

    public final boolean getIsPrivateAccountAvailable() {
        return isPrivateAccountAvailable;
    }

    public final void setCatLabel(final String catLabel) {
        this.catLabel = catLabel;
    }

    public final void setCatTag(final String catTag) {
        this.catTag = catTag;
    }

    public final void setCodAbonne(final String codAbonne) {
        this.codAbonne = codAbonne;
    }

    public final void setDefaultServiceLevel(final String serviceLevel) {
        this.defaultServiceLevel = serviceLevel;
    }

    public final void setIsDestinationMandatory(final boolean isDestinationMandatory) {
        this.isDestinationMandatory = isDestinationMandatory;
    }

    public final void setExpirationDate(final Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Set the flag to manage International address.
     *
     * @param isInternationalAddress the international address flag.
     */
    public final void setIsInternationalAddress(final boolean isInternationalAddress) {
        this.isInternationalAddress = isInternationalAddress;
    }

    /**
     * On save, only the label's id goes into label_id; the label object itself is not created or
     * updated, so it must already be persisted for the reference to resolve.
     */
    public final void setLabel(final AccountLabelOrmLite label) {
        this.label = label;
    }

    /**
     * Stored as the enum ordinal. If CivilityType's constants are reordered, a row holding 1 will
     * read back as whichever constant is now second, so existing data changes meaning.
     */
    public final void setLevel(final CivilityType level) {
        this.level = level;
    }

    public final void setLoyaltyActivated(final boolean loyaltyActivated) {
        this.loyaltyActivated = loyaltyActivated;
    }

    /**
     * Like setLabel, only the voucher id is persisted here; the voucher row must be saved on its
     * own.
     */
    public final void setLoyaltyVoucher(final LoyaltyVoucherOrmLite loyaltyVoucher) {
        this.loyaltyVoucher = loyaltyVoucher;
    }

    /**
     * Independent of the national and international flags.
     */
    public final void setIsMandatoryAddress(final boolean isMandatoryAddress) {
        this.isMandatoryAddress = isMandatoryAddress;
    }
}
