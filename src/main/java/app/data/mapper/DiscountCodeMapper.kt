/*
 * Copies a REST discount code into the model; an amount string such as "abc" or a missing amount
 * gives a null amount.
 */
@file:JvmName("DiscountCodeMapping")

package app.data.mapper

import app.model.DiscountCode
import fr.quarevan.app.data.net.entity.taxi.RDiscountCode

fun mapDiscountCode(discountCode: RDiscountCode): DiscountCode = DiscountCode(
    code = discountCode.code,
    name = discountCode.name,
    amount = discountCode.amount?.toFloatOrNull(),
    label = discountCode.label,
    format = discountCode.format,
)
