/*
 * Gives a PartnerAddress from one call that takes no arguments and does not suspend.
 */
package app.service

import app.partner.PartnerAddress

interface AddressSource {
    fun addresses(): PartnerAddress
}
