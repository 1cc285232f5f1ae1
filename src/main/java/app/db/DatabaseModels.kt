/*
 * Lists the ORM model classes that the data layer maps, as one array of Java Class objects, so
 * code that needs the full set of mapped types can take it from a single shared place. Nothing
 * here reads or writes the database; it only names the types. A model class left out of this array
 * is absent from whatever reads it, so adding a model means adding both its import and an entry
 * here.
 */
package app.db

import fr.quarevan.app.data.db.model.AccountLabelOrmLite
import fr.quarevan.app.data.db.model.AvailabilityOrmLite
import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.db.model.CountryOrmLite
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite
import fr.quarevan.app.data.db.model.MeetingPointOrmLite
import fr.quarevan.app.data.db.model.NotifyOptOrmLite
import fr.quarevan.app.data.db.model.OptionAvailabilityOrmLite
import fr.quarevan.app.data.db.model.OptionOrmLite
import fr.quarevan.app.data.db.model.PartnerCityOrmLite
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerOrmLite
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite
import fr.quarevan.app.data.db.model.PoiOrmLite
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.db.model.WaitOptOrmLite
import fr.quarevan.app.data.db.model.WarningDisplayRuleOrmLite

/**
 * As a Kotlin object it has a single instance, initialised on first access, so the array is
 * created once and every reader shares that same array.
 */
object DatabaseModels {
    /**
     * Holds thirty-three entries, one per imported model, each appearing once. The Class<*>
     * element type lets these unrelated model types sit in one array, and the ::class.java form
     * yields Java Class objects rather than Kotlin KClass ones.
     */
    val modelClasses = arrayOf<Class<*>>(
        AccountLabelOrmLite::class.java,
        NotifyOptOrmLite::class.java,
        WaitOptOrmLite::class.java,
        PaymentTypeOrmLite::class.java,
        UserPaymentTypeOrmLite::class.java,
        UserNotifyOptOrmLite::class.java,
        UserWaitOptOrmLite::class.java,
        PartnerOrmLite::class.java,
        PartnerServiceOrmLite::class.java,
        PartnerServiceVehicleOrmLite::class.java,
        ScheduleRestrictionOrmLite::class.java,
        CityOrmLite::class.java,
        CountryOrmLite::class.java,
        PartnerCityOrmLite::class.java,
        UserPartnerServiceOrmLite::class.java,
        PartnerPoiOrmLite::class.java,
        PartnerMeetingPointOrmLite::class.java,
        PartnerServicePartnerMeetingPointOrmLite::class.java,
        UserPoiOrmLite::class.java,
        UserPoiMeetingPointOrmLite::class.java,
        UserServiceLevelVehicleOrmLite::class.java,
        ServiceLevelAvailabilityOrmLite::class.java,
        UserOrmLite::class.java,
        PoiOrmLite::class.java,
        MeetingPointOrmLite::class.java,
        ServiceLevelOrmLite::class.java,
        VehicleOrmLite::class.java,
        OptionOrmLite::class.java,
        AvailabilityOrmLite::class.java,
        CreditCardOrmLite::class.java,
        LoyaltyVoucherOrmLite::class.java,
        WarningDisplayRuleOrmLite::class.java,
        OptionAvailabilityOrmLite::class.java,
    )
}
