/*
 * Serves terms of use from the API as a PaymentSource; each call fetches them anew.
 */
package app.partner

import app.data.api.ApiTerms
import app.model.Version
import app.model.parseVersion
import app.service.PaymentSource

class TermsFetcher(private val apiTerms: ApiTerms) : PaymentSource {
    override suspend fun submitPayment(): app.model.TermsOfUse = apiTerms.fetchTerms()
    /**
     * requireNotNull throws when the version cannot be parsed.
     */
    override suspend fun loadPaymentMethod(): Version = requireNotNull(apiTerms.fetchTerms().version.parseVersion())
}
