/*
 * Models the outcome of a partner lookup: resolved by the service or by listed partners, both
 * carrying a drop-off flag, or failed with an error or with no partner.
 */
package app.model

import app.error.ErrorResult
import fr.quarevan.app.data.model.Partner

sealed class PartnerResult {

    sealed class Resolved : PartnerResult() {
        data class ResolvedByService(val isDropOffRequired: Boolean) : Resolved() {
            /**
             * Logs show this case as ByG7, and the other cases likewise log under short labels
             * rather than their class names.
             */
            override fun toString() = "ByG7(isDropOffRequired=$isDropOffRequired)"
        }

        data class ResolvedByPartner(val isDropOffRequired: Boolean, val partners: List<Partner>) : Resolved() {
            override fun toString() = "ByPartner(isDropOffRequired=$isDropOffRequired, partners=$partners)"
        }
    }

    sealed class Failure : PartnerResult() {
        data class ErrorFailure(val error: ErrorResult) : Failure() {
            override fun toString() = "NoG7(error=$error)"
        }

        data object NoPartnerFailure : Failure() {
            override fun toString() = "NoPartner"
        }
    }
}
