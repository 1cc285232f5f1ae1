/*
 * Wraps the account endpoints for closing an account, sending profile changes and logging in. Each
 * call encodes the login and password into a header and passes it, with the app key and account id
 * where the endpoint takes them, to a single executeOnce request. Login turns one account response
 * into three results. The first is a LoginConfigPart of parsed dates, refresh intervals, peak
 * hours and night-cab schedules. The second is a User filled in three ordered passes. The third is
 * the list of saved addresses.
 */
package app.account

import app.logout.ContactValidationUseCase
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.quarevan.app.data.net.entity.user.ProRestEditProfileRequest
import java.io.StringWriter
import org.simpleframework.xml.core.Persister
import android.text.TextUtils
import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.AccountApi
import app.data.mapper.LoyaltyUserMapper
import app.data.mapper.SerializerHolder
import app.data.mapper.UserAddressMapper
import app.data.mapper.XmlConfig
import app.model.Credentials
import app.model.User
import app.model.UserAddress
import dates.DateParser
import phone.PhoneNumberParser
import app.util.DateFormats
import fr.quarevan.app.data.model.Peak
import fr.quarevan.app.data.model.PeakHour
import fr.quarevan.app.data.model.Schedule
import fr.quarevan.app.data.model.config.LoginConfigPart
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val userApi: AccountApi,
    private val authorizationHelper: BasicAuth,
    private val requestExecutor: ApiRequestExecutor,
    private val userMapper: LoyaltyUserMapper,
    private val dateFormatter: DateTimeFormatter,
    restRegisterMapper: XmlConfig,
    private val restUpdateUserMapper: SerializerHolder,
    private val restUserAddressMapper: UserAddressMapper
) {
    /** Closes [user]'s account on the backend (DELETE users/). */
    suspend fun deleteAccount(user: User) {
        // The header comes from the login and password stored on the user, so a user object
        // without them cannot authenticate this call.
        requestExecutor.executeOnce(userApi.deleteAccount(authorizationHelper.encode(user.login, user.password), user.appKey, user.accountId))
    }

    // area: accounts, the subscriber profile's changes
    /**
     * Sends the contact details and options of [request] for [user] (PUT accountChg/, the
     * accountReq form); a field left null is left out, and the backend keeps its value.
     */
    suspend fun updateProfile(user: User, request: ContactValidationUseCase.Request) {
        // The phone is formatted to E.164, so a parsed French mobile becomes "+33612345678". An
        // empty email string becomes null, which makes a cleared field behave like an unset one.
        val body = ProRestEditProfileRequest(
            telephone = request.phone?.let { PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) },
            newEmail = request.email.ifEmpty { null },
            maxWait = request.waitingOptionId,
            notifyBy = request.notifyOptionId,
        )
        // Simple XML's Persister writes the body into the StringWriter, and the resulting XML text
        // is sent as the request payload.
        val xml = StringWriter().also { Persister().write(body, it) }.toString()
        requestExecutor.executeOnce(userApi.changeAccountInfo(authorizationHelper.encode(user.login, user.password), user.appKey, user.accountId, xml))
    }

    /**
     * Bundles everything login derives, so callers get the user, the config and the addresses from
     * one request.
     */
    data class LoginResponse(
        val user: User,
        val loginConfigPart: LoginConfigPart,
        val userAddresses: List<UserAddress>
    )

    /**
     * The header is built from the entered credentials, not from any stored user, because no
     * account id or app key is known yet.
     */
    suspend fun login(credentials: Credentials, previousUser: User?) = with(credentials) {
        val authHeader = authorizationHelper.encode(username, password)

        val response =
            requestExecutor.executeOnce(userApi.getAccount(authHeader))

        /**
         * Every date string is parsed with the injected formatter only when present, so a missing
         * value stays null instead of failing. Missing night-cab reduction values default to 0,
         * and the percentage is truncated by toInt.
         */
        val loginConfigPart = with(response.config) {
            LoginConfigPart(
                poiDateTz = poiDateTz?.let { DateParser.parse(dateFormatter, it) },
                hubPartnerDateTz = hubPartnerDateTz?.let {
                    DateParser.parse(
                        dateFormatter,
                        it
                    )
                },
                hubPoiDateTz = hubPoiDateTz?.let { DateParser.parse(dateFormatter, it) },
                serviceLevelsDateTz = serviceLevelsDateTz?.let {
                    DateParser.parse(
                        dateFormatter,
                        it
                    )
                },
                termsVersion = terms?.version,
                termsLastUpdateTz = terms?.lastUpdate?.let {
                    DateParser.parse(
                        dateFormatter,
                        it
                    )
                },
                etaRefreshInMinutes = etaRefresh,
                bookingListRefreshInMinutes = bookingListRefresh,
                paidServiceLevelsDateTz = paidOptions?.serviceLevelsDateTz?.let {
                    DateParser.parse(
                        dateFormatter,
                        it
                    )
                },
                taxiSharingApp = paidOptions?.taxiSharingApp,
                peakHours = peakHours?.list?.map {
                    // dateRange keeps the raw text joined by a dash. For example, start "22:00"
                    // and end "06:00" give "22:00-06:00", while start and end hold the parsed
                    // values. A peak hour without a peak list gets an empty one.
                    PeakHour(
                        dt = it.dt,
                        peakList = it.peakList?.map { peak ->
                            Peak(
                                dateRange = "${peak.start}-${peak.end}",
                                start = DateParser.parse(
                                    dateFormatter,
                                    peak.start
                                ),
                                end = DateParser.parse(
                                    dateFormatter,
                                    peak.end
                                )
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                discountCodeRegex = discountCode?.format,
                reductionPercentage = nightCab?.reduction?.percentage?.toInt() ?: 0,
                reductionMaxAmount = nightCab?.reduction?.maxAmount ?: 0,
                applicationList = nightCab?.applicationList?.list
                    ?.filter { it.start != null && it.end != null }
                    ?.map {
                        // Entries with a null start or end were dropped by the filter above, so
                        // the !! here cannot throw.
                        Schedule(
                            dateRange = "${it.start}-${it.end}",
                            start = DateParser.parse(dateFormatter, it.start!!),
                            end = DateParser.parse(dateFormatter, it.end!!)
                        )
                    } ?: emptyList(),
                pricingList = nightCab?.pricingList?.list
                    ?.filter { !it.start.isNullOrBlank() && !it.end.isNullOrBlank() }
                    ?.map {
                        // This filter is stricter than the application list's: it also drops blank
                        // strings, so an entry with start "" is skipped rather than parsed.
                        Schedule(
                            dateRange = "${it.start}-${it.end}",
                            start = DateParser.parse(dateFormatter, it.start!!),
                            end = DateParser.parse(dateFormatter, it.end!!)
                        )
                    } ?: emptyList()
            )
        }

        /**
         * The user is built in order. The mapper creates it from the whole response, the profile
         * fields are set here, fillUser runs next, and the credentials and ids are set last.
         */
        val user = with(response.profile) {
            userMapper.userBuilder.mapLoginResponse(response).also { dbUser ->
                dbUser.nBookings = nbBookings
                dbUser.nRatable = nbRatable
                dbUser.userName = User.UserName(
                    title,
                    firstName,
                    lastName,
                    PhoneNumberParser.parse(userMapper.logger, telephone),
                    email
                )
                // The selection is reset to -1 on every login.
                dbUser.selectedIndex = -1
                loyaltyProgram?.let {
                    dbUser.loyaltyProgram = userMapper.restLoyaltyProgramMapper.toLoyaltyProgram(it)
                }
                vehicle?.let {
                    dbUser.vehicleNumber = it.number
                    dbUser.vehicleType = it.vType
                }
                // Without an accepted terms version the user gets "0.0.0". A missing or blank
                // accepted date gives null instead of a parse error. That date is parsed with
                // DateFormats.zonedDatetime, not with the injected formatter.
                dbUser.cgu = User.CguAcceptance(
                    terms?.versionAccepted ?: "0.0.0",
                    terms?.acceptedDateTz?.takeIf { it.isNotBlank() }
                        ?.let { ZonedDateTime.parse(it, DateFormats.zonedDatetime) }
                )
                // TextUtils.isEmpty is true for both null and "", so either one yields false. Any
                // other value is decided by the boolean mapper.
                if (!TextUtils.isEmpty(hailMatchOk)) {
                    dbUser.hailMatchOk = userMapper.twsBooleanMapper.fromJson(hailMatchOk)
                } else {
                    dbUser.hailMatchOk = false
                }
            }
        }.apply {
            // fillUser runs after the block above, so any field it sets overrides the values
            // assigned there.
            userMapper.userBuilder.fillUser(response.profile, this)
        }.apply {
            // These are applied after the mapping passes, so the credentials that just succeeded
            // and the ids from the response always win.
            this.login = credentials.username
            this.password = credentials.password
            this.accountId = response.accountId
            this.appKey = response.appKey
            lastConnection = ZonedDateTime.now()
            partnerToken = loginConfigPart.hubPartnerDateTz
            // savedHz is carried over only when the same username logs in again. A different
            // account keeps whatever the mapping produced.
            previousUser?.let {
                if (credentials.username == it.login) {
                    savedHz = it.savedHz
                }
            }
        }

        /**
         * Each address is mapped one by one, and a response with no address list gives an empty
         * list.
         */
        LoginResponse(
            user,
            loginConfigPart,
            response.addrList.addresses?.map {
                restUserAddressMapper.mapAddress(it)
            } ?: emptyList()
        )
    }
}
