/*
 * Resolves, saves, lists and removes the signed-in user's addresses by pairing remote calls with a
 * local store. Each user-scoped method first reads the current user from the auth repository's
 * state flow and sends the remote request. It then mirrors the result into userAddressDbDataSource
 * on that source's ioContext. Address resolution goes through geocodePlace, which looks in
 * addressDbDataSource first and calls the remote loader only on a miss, storing what comes back.
 * Lookups by id fall back from stored addresses to the optional POI repository.
 */
package app.partner

import app.account.UserAddressRepository as RemoteUserAddressLoader
import app.account.SourceLoader
import app.di.AddressMapper
import app.format.FloatFormat
import app.model.AddressDetails
import app.model.AddressId
import app.model.AddressRecord
import app.model.AddressType
import app.model.Coordinates
import app.model.UserAddress
import app.partner.sync.AddressByIdLambda
import app.partner.sync.AddressDataSource
import app.partner.sync.AddressListLambda
import app.partner.sync.AddressRepository
import app.partner.sync.PreferenceRemover
import app.partner.sync.PreferenceWriter
import app.partner.sync.SaveAddressLambda
import app.service.CityService
import app.service.PlacesService
import app.service.UserAuthRepository
import api.BasicAuth
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import data.flow.collectState
import kotlinx.coroutines.withContext
import tracing.Tracer
import java.io.Serializable

/**
 * When poiRepository is left null, deletePlace searches only the stored user addresses.
 */
class UserAddressRepository(
    private val userRepository: UserAuthRepository,
    private val userAddressDbDataSource: AddressDataSource,
    private val userAddressRemoteDataSource: RemoteUserAddressLoader,
    private val addressRemoteDataSource: SourceLoader,
    private val addressDbDataSource: AddressRepository,
    private val configurationRepository: CityService,
    tracer: Tracer,
    /** The POIs (GET hub/pois/, kept on the device): a POI's place is known by the POI's id. */
    private val poiRepository: app.service.ChatRepository? = null,
) : PlacesService {

    companion object {
        // Used when no coordinates are given for a nearby search.
        private val defaultLocation = Coordinates(
            latitude = 48.856614,
            longitude = 2.3522219
        )
    }

    override suspend fun autocompleteSearch(
        addressType: AddressType,
        label: String,
        addressKey: String?,
        addressDetails: AddressDetails,
        sessionToken: String?
    ): UserAddress {
        // Geocoding runs first so the update can send a record id, and null is passed so this
        // session token is used only by the update call.
        val record = geocodePlace(addressDetails, null)
        val user = userRepository.userStateFlow().collectState()

        // The local write runs only after the remote update returns, so a failed update stores
        // nothing.
        return userAddressRemoteDataSource
            .updateAlriVio(user, record.id, addressType, label, addressKey, sessionToken)
            .also { userAddress ->
                withContext(userAddressDbDataSource.ioContext) { PreferenceWriter(userAddressDbDataSource, userAddress, user.id).write() }
            }
    }

    override suspend fun fetchPlaceDetails(
        details: AddressDetails,
        sessionToken: String?
    ): AddressId = AddressId(geocodePlace(details, sessionToken).id)

    /**
     * Returns the current user's stored address list, read on the local source's IO context.
     */
    override suspend fun clearSessionToken() = userRepository.userStateFlow().collectState().let { user ->
        withContext(userAddressDbDataSource.ioContext) { AddressListLambda(userAddressDbDataSource, user.id).invoke() }
    }

    // Uses the stored address when one is known, otherwise resolves and stores it.
    override suspend fun geocodePlace(
        details: AddressDetails,
        sessionToken: String?
    ): AddressRecord {
        // A null line1 skips the lookup, so every such call goes to the remote loader and stores
        // its result again.
        val roomAddress = details.line1?.let { addressDbDataSource.findAddress(it) }
        return roomAddress ?: cacheAddress(details, sessionToken)
    }

    override suspend fun reverseGeocode(latlng: String) {
        val user = userRepository.userStateFlow().collectState()

        // The delete request carries Basic credentials built from the user's login and password,
        // plus the app key and user id.
        userAddressRemoteDataSource
            .userAddressApi
            .deleteUserAddress(
                BasicAuth.encode(user.login, user.password),
                user.appKey,
                user.id,
                latlng
            )
            .also {
                // The request is executed once, and the local entry keyed by latlng is removed
                // only if execution returns normally.
                userAddressRemoteDataSource.requestExecutor.executeOnce(it)
                withContext(userAddressDbDataSource.ioContext) { PreferenceRemover(userAddressDbDataSource, latlng).remove() }
            }

    }

    override suspend fun loadPlacePhoto(
        placeRef: String
    ): Serializable = addressRemoteDataSource.loadPhoto(placeRef)

    /**
     * Each call refreshes the city configuration and wraps its address proximity radius, and
     * clearRecentPlaces returns the same value.
     */
    override suspend fun currentLocation(): FloatFormat =
        FloatFormat(configurationRepository.refreshCities().address.proximityRadius)

    override suspend fun saveAddress(
        fullAddress: String,
        nickname: String?,
        type: AddressType,
        sessionToken: String?,
        latitude: String?,
        longitude: String?
    ): UserAddress {
        // The user is read once and reused for both the remote add and the local write, so both
        // use the same user id.
        val user = userRepository.userStateFlow().collectState()

        return userAddressRemoteDataSource.addAlriVio(
            user, fullAddress, nickname, type, sessionToken, latitude, longitude
        ).also { userAddress ->
            withContext(userAddressDbDataSource.ioContext) { PreferenceWriter(userAddressDbDataSource, userAddress, user.id).write() }
        }
    }

    override suspend fun clearRecentPlaces(): FloatFormat =
        FloatFormat(configurationRepository.refreshCities().address.proximityRadius)

    /**
     * The saved address with this id, else the place of the POI with this id (its id is the POI's
     * server id), else null.
     */
    override suspend fun deletePlace(placeId: String) =
        withContext(userAddressDbDataSource.ioContext) { AddressByIdLambda(userAddressDbDataSource, placeId).invoke() }
            ?: poiRepository?.loadChats()?.firstOrNull { it.id == placeId }
                ?.let { poi -> UserAddress(poi.id, poi.address, UserAddress.UserAddressType.HISTORY, poi.id, poi.label, null, null) }

    override suspend fun routeBetween(
        latlng: Coordinates
    ): AddressDetails? = addressRemoteDataSource.route(latlng)

    /**
     * Only missing coordinates are replaced; radius, place type and category are passed through
     * unchanged.
     */
    override suspend fun nearbyPlaces(
        radius: Float,
        placeType: AutocompleteSessionToken,
        businessCategory: String,
        coordinates: Coordinates?
    ): Serializable = addressRemoteDataSource.nearby(
        radius, placeType, businessCategory, coordinates ?: defaultLocation
    )

    /**
     * Returns the remote record unchanged, and storing it is a side effect. The record is mapped
     * to a Room entity, then saved by SaveAddressLambda on the addressDbDataSource IO context.
     * That is the same store geocodePlace queries first.
     */
    private suspend fun cacheAddress(
        details: AddressDetails,
        sessionToken: String?
    ): AddressRecord = addressRemoteDataSource.resolveAddress(details, sessionToken).also { addressRecord ->
        addressRecord.let { AddressMapper.toRoomEntity(it) }.let { SaveAddressLambda(addressDbDataSource, it) }
            .let { withContext(addressDbDataSource.ioContext) { it.invoke() } }
    }

}
