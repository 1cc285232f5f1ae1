package app.service

import app.partner.PartnerPricing

/**
 * This synchronous accessor takes no parameters.
 */
interface PricingSource {
    fun pricingFlow(): PartnerPricing

}
