package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the address table: a place referred to by the user's saved addresses.
 */
@Entity(tableName = "address")
data class Address(
    @PrimaryKey
    @ColumnInfo(name = "address_id")
    val id: String,
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "street_number")
    val streetNumber: String?,
    @ColumnInfo(name = "street_number_suffix")
    val streetNumberSuffix: String?,
    @ColumnInfo(name = "street")
    val street: String?,
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "postal_code")
    val postalCode: String?,
    @ColumnInfo(name = "country_code")
    val countryCode: String?,
    @ColumnInfo(name = "country_name")
    val countryName: String?,
    @ColumnInfo(name = "phone")
    val phone: String?,
    @ColumnInfo(name = "canonical_name")
    val canonicalName: String?,
    /** Null when unknown; stored as 1, 0 or NULL. */
    @ColumnInfo(name = "is_in_ile_de_france")
    val isInIleDeFrance: Boolean?,
)
