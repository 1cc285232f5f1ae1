package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * The per-account login configuration: when the backend last changed each kind of hub data.
 * Each date is null until the backend has sent one.
 */
@Entity(tableName = "login_configuration")
data class LoginConfigurationRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "account_id", defaultValue = "")
    val accountId: String,
    @ColumnInfo(name = "hub_partner_date_tz")
    val hubPartnerDateTz: ZonedDateTime?,
    @ColumnInfo(name = "hub_poi_date_tz")
    val hubPoiDateTz: ZonedDateTime?,
    @ColumnInfo(name = "service_levels_date_tz")
    val serviceLevelsDateTz: ZonedDateTime?,
    @ColumnInfo(name = "poi_date_tz")
    val poiDateTz: ZonedDateTime?,
) {
    /** The backend dates the partners' POIs (hubPoiDateTz) only for an account that has them. */
    val partnerPoisEnabled: Boolean get() = hubPoiDateTz != null
}
