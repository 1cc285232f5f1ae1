/*
 * Loads payment card HTML pages. Each method runs a call the caller has already built, reads the
 * whole body as text and pairs it with the matching base URL from BaseUrlHolder.
 */
package app.account

import app.network.BaseUrlHolder
import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.BookingApi
import app.data.api2.HailMatchApi
import app.data.api2.PaymentApi
import app.model.PaymentCardAuthenticationPage
import app.model.PaymentCardPage
import okhttp3.ResponseBody as HttpResponseBody
import retrofit2.Call as ApiCall

class TokenRepository(
    private val baseUrlHolder: BaseUrlHolder,
    private val paymentCardApi: PaymentApi,
    private val bookingApi: BookingApi,
    private val g7ConnectApi: HailMatchApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth
) {

    /**
     * ResponseBody.string() consumes the stream, so the body can be read only once.
     */
    suspend fun fetchClientToken(apiCall: ApiCall<HttpResponseBody>): PaymentCardPage {
        val response = requestExecutor.executeOnce(apiCall)
        return PaymentCardPage(
            baseUrl = baseUrlHolder.getPaymentCardBaseUrl(),
            htmlBody = response.string()
        )
    }

    /**
     * Same flow as fetchClientToken, but with the authentication page's base URL.
     */
    suspend fun fetchPaymentToken(apiCall: ApiCall<HttpResponseBody>): PaymentCardAuthenticationPage {
        val response = requestExecutor.executeOnce(apiCall)
        return PaymentCardAuthenticationPage(
            baseUrl = baseUrlHolder.getPaymentCardAuthenticationBaseUrl(),
            htmlBody = response.string()
        )
    }
}
