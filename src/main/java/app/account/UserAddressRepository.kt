/*
 * Creates and updates user addresses on the server. Each method builds a request entity,
 * serializes it to XML through the mapper's serializer, encodes Basic authorization from the
 * user's login and password, creates the call with the user's app key and id, executes it once,
 * and maps the returned entity to a UserAddress. The steps run in that order because each one
 * needs the previous result.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.UserAddressApi
import app.data.mapper.UserAddressMapper
import app.model.AddressType
import app.model.User
import app.text.join
import app.xml.toXmlString
import fr.quarevan.app.data.net.entity.user.RestAddAlriVioRequest
import fr.quarevan.app.data.net.entity.user.RestUpdateAlriVioField
import app.model.UserAddress

class UserAddressRepository(
    val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    val userAddressApi: UserAddressApi,
    private val mapper: UserAddressMapper
) {

    suspend fun addAlriVio(
        user: User,
        placeId: String,
        mobilePhone: String?,
        type: AddressType,
        street: String?,
        streetNumber: String?,
        label: String?
    ): UserAddress {
        // The mobilePhone argument goes into the request's label field, and the label argument
        // goes into comment. A null label becomes an empty string.
        val request = RestAddAlriVioRequest(
            label = mobilePhone,
            nbr = join(street, if (streetNumber.isNullOrEmpty()) "" else " $streetNumber"),
            id = placeId,
            comment = label.orEmpty(),
            // only the first two address types have a server tag
            addressTagKey = when (type.ordinal) {
                // For example, the enum constant at ordinal 2 or higher is sent with a null tag
                // key.
                0 -> "home"
                1 -> "office"
                else -> null
            }
        )
        val body = mapper.serializer.toXmlString(request)
        val authorization = authorizationHelper.encode(user.login, user.password)
        // The !! makes a null call or a null response throw NullPointerException instead of
        // returning, so callers get an exception rather than a missing address.
        val call = userAddressApi.createUserAddress(authorization, user.appKey, user.id, body)!!
        val restUserAddress = requestExecutor.executeOnce(call)!!
        return mapper.mapAddress(restUserAddress)
    }

    /**
     * Uses the same ordinal-based tag mapping as addAlriVio, so both must change together
     * if the enum order changes.
     */
    suspend fun updateAlriVio(
        user: User,
        placeId: String,
        type: AddressType,
        userAddressId: String,
        street: String?,
        streetNumber: String?
    ): UserAddress {
        // Arguments are positional: placeId, street and streetNumber, then the tag. Street and
        // number stay separate here, unlike the joined value built in addAlriVio.
        val request = RestUpdateAlriVioField(
            placeId,
            street,
            streetNumber,
            // only the first two address types have a server tag
            when (type.ordinal) {
                0 -> "home"
                1 -> "office"
                else -> null
            }
        )
        val body = mapper.serializer.toXmlString(request)
        val authorization = authorizationHelper.encode(user.login, user.password)
        // The existing address is addressed by userAddressId in addition to the user's app key and
        // id.
        val call = userAddressApi.updateUserAddress(
            authorization,
            user.appKey,
            user.id,
            userAddressId,
            body
        )!!
        // A null response fails here with NullPointerException before mapping.
        val restUserAddress = requestExecutor.executeOnce(call)!!
        return mapper.mapAddress(restUserAddress)
    }
}
