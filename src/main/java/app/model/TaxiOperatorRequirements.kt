/*
 * Holds two required flags: partner handling and whether drop-off is mandatory.
 */
package app.model

data class TaxiOperatorRequirements(
    val isHandledByPartners: Boolean,
    val isDropOffMandatory: Boolean,
)
