package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.AccountApi
import app.data.mapper.SerializerHolder

/**
 * The account's remote side as the tip repository uses it: the account API, the executor that
 * sends its calls, the XML writer of the request bodies and the basic auth of a user.
 */
class UserProfileRepository(
    val userApi: AccountApi,
    val requestExecutor: ApiRequestExecutor,
    val entityMapper: SerializerHolder,
    val basicAuthXml: BasicAuth,
)
