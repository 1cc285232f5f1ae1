/*
 * Declares the user columns that ORMLite maps for a concrete subclass: identity and contact
 * strings, credentials and app key, terms acceptance date and version, preferences, a connect
 * flag, and booking counters. The class has no table annotation, so these fields are stored only
 * through a subclass that declares one, and the id column comes from EntityOrmLite. Two foreign
 * collections give the cards and points of interest whose rows refer back to the user. The
 * accessors are final, read and write the fields directly, and do no checks.
 */
package fr.quarevan.app.data.db.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Date;

/**
 * ORMLite class for abstract model of User.
 */

public abstract class AbsUserOrmLite extends EntityOrmLite {

    /**
     * Table name kept next to the column names; this abstract class does not apply it itself.
     */
    public static final String TABLE = "USER";
    public static final String COLUMN_LOGIN = "login";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_FNAME = "first_name";
    public static final String COLUMN_LNAME = "last_name";
    public static final String COLUMN_BNAME = "booking_name";
    public static final String COLUMN_TELEPHONE = "telephone";
    public static final String COLUMN_APP_KEY = "app_key";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_ACCOUNT_ID = "account_id";
    public static final String COLUMN_CGU_DATE_ACCEPTED = "cgu_date_accepted";
    public static final String COLUMN_CGU_VERSION_ACCEPTED = "cgu_version_accepted";
    public static final String COLUMN_G7_CONTACT_PHONE = "g7_contact_phone";
    public static final String COLUMN_CONNECT_ALLOWED = "connect_allowed";
    public static final String COLUMN_PREFERENCE_VEHICLE = "preference_vehicle";
    public static final String COLUMN_PREFERENCE_OPTION = "preference_option";
    public static final String COLUMN_LAST_CNX = "last_cnx";
    public static final String COLUMN_NBOOKINGS = "nb_bookings";
    public static final String COLUMN_NRATABLE = "nb_ratable";
    public static final String COLUMN_BOOKING_NOT_RATABLE_DIALOG = "booking_not_ratable_dialog";

    /**
     * Indexed so that lookups by login do not scan the whole table.
     */
    @DatabaseField(columnName = COLUMN_LOGIN, index = true)
    protected String login;
    @DatabaseField(columnName = COLUMN_EMAIL)
    protected String email;
    @DatabaseField(columnName = COLUMN_TITLE)
    protected String title;
    @DatabaseField(columnName = COLUMN_FNAME)
    protected String firstName;
    @DatabaseField(columnName = COLUMN_LNAME)
    protected String lastName;
    @DatabaseField(columnName = COLUMN_BNAME)
    protected String bookingName;
    @DatabaseField(columnName = COLUMN_TELEPHONE)
    protected String telephone;
    @DatabaseField(columnName = COLUMN_APP_KEY)
    protected String appKey;
    @DatabaseField(columnName = COLUMN_PASSWORD)
    protected String password;
    @DatabaseField(columnName = COLUMN_ACCOUNT_ID)
    protected String accountId;
    @DatabaseField(columnName = COLUMN_CGU_DATE_ACCEPTED)
    protected Date cguDateAccepted;
    @DatabaseField(columnName = COLUMN_CGU_VERSION_ACCEPTED)
    protected String cguVersionAccepted;
    @DatabaseField(columnName = COLUMN_G7_CONTACT_PHONE)
    protected String g7ContactPhone;
    /**
     * The column defaults to false, so the flag stays off until a true value is set and stored.
     */
    @DatabaseField(columnName = COLUMN_CONNECT_ALLOWED, defaultValue = "false")
    protected boolean connectAllowed;
    /**
     * Column constants pair prefOpt with preference_option and prefVeh with preference_vehicle;
     * ORMLite maps by these names, not by declaration order.
     */
    @DatabaseField(columnName = COLUMN_PREFERENCE_OPTION)
    protected String prefOpt;
    @DatabaseField(columnName = COLUMN_PREFERENCE_VEHICLE)
    protected String prefVeh;
    @DatabaseField(columnName = COLUMN_LAST_CNX)
    protected Date lastCnx;
    /**
     * Plain int counters; the setters accept any value, including negatives, without a check.
     */
    @DatabaseField(columnName = COLUMN_NBOOKINGS)
    protected int nBookings;
    @DatabaseField(columnName = COLUMN_NRATABLE)
    protected int nRatable;
    /**
     * Stored as one serialized blob rather than a child table, so the whole array is rewritten on
     * each update and single entries cannot be queried.
     */
    @DatabaseField(columnName = COLUMN_BOOKING_NOT_RATABLE_DIALOG, dataType = DataType.SERIALIZABLE)
    protected String[] bookingsToNotRatableDialog;

    /**
     * ORMLite collections are lazy by default: iterating this one runs a query on the card table,
     * so the connection must still be open.
     */
    @ForeignCollectionField
    protected ForeignCollection<CreditCardOrmLite> wallet;

    /**
     * Private and not read anywhere in this class; ORMLite sets it by reflection when the row is
     * loaded.
     */
    @ForeignCollectionField
    private ForeignCollection<UserPoiOrmLite> userPoiOrmLites;

    /**
     * No-argument constructor that ORMLite uses to create an instance before it fills the fields.
     */
    public AbsUserOrmLite() {
    }

    /**
     * Sets only the id; every other column stays null, 0 or false until it is set.
     */
    public AbsUserOrmLite(String id) {
        super(id);
    }

    /*
    * GETTERS - SETTERS
     */

    public final String getAccountId() {
        return accountId;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getBookingName() {
        return bookingName;
    }

    public final Date getCguDateAccepted() {
        return cguDateAccepted;
    }

    public final String getCguVersionAccepted() {
        return cguVersionAccepted;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final Date getLastCnx() {
        return lastCnx;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getLogin() {
        return login;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPrefOpt() {
        return prefOpt;
    }

    public final String getPrefVeh() {
        return prefVeh;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this entity's state
     * without calling a setter.
     */
    public final String[] getBookingsToNotRatableDialog() {
        return bookingsToNotRatableDialog;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Null on an entity built with a constructor that ORMLite has not loaded, since nothing here
     * assigns it.
     */
    public final ForeignCollection<CreditCardOrmLite> getWallet() {
        return wallet;
    }

    public final int getNBookings() {
        return nBookings;
    }

    public final int getNRatable() {
        return nRatable;
    }

    public final boolean isConnectAllowed() {
        return connectAllowed;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setBookingName(String bookingName) {
        this.bookingName = bookingName;
    }

    public final void setCguDateAccepted(Date cguDateAccepted) {
        this.cguDateAccepted = cguDateAccepted;
    }

    public final void setCguVersionAccepted(String cguVersionAccepted) {
        this.cguVersionAccepted = cguVersionAccepted;
    }

    public final void setConnectAllowed(boolean connectAllowed) {
        this.connectAllowed = connectAllowed;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastCnx(Date lastCnx) {
        this.lastCnx = lastCnx;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLogin(String login) {
        this.login = login;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPrefOpt(String prefOpt) {
        this.prefOpt = prefOpt;
    }

    public final void setPrefVeh(String prefVeh) {
        this.prefVeh = prefVeh;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show up here and in the
     * next update.
     */
    public final void setBookingsToNotRatableDialog(String[] bookingsToNotRatableDialog) {
        this.bookingsToNotRatableDialog = bookingsToNotRatableDialog;
    }

    public final void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setNBookings(int nBookings) {
        this.nBookings = nBookings;
    }

    public final void setNRatable(int nRatable) {
        this.nRatable = nRatable;
    }

}
