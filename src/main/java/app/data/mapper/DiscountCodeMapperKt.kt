package app.data.mapper

import app.model.DiscountCode
import fr.quarevan.app.data.net.entity.taxi.RDiscountCode

/**
 * The discount-code mapper as the generated factories create it (`new DiscountCodeMapperKt()`):
 * maps a discount code of the API through [mapDiscountCode].
 */
class DiscountCodeMapperKt {
    fun map(discountCode: RDiscountCode): DiscountCode = mapDiscountCode(discountCode)
}
