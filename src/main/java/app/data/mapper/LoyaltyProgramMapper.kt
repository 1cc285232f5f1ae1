package app.data.mapper

import android.content.res.Resources
import app.util.DateConverter
import app.model.CivilityType
import app.model.LoyaltyProgram
import app.model.LoyaltyVoucher
import fr.quarevan.app.R
import fr.quarevan.app.data.net.entity.loyalty.RestLoyaltyProgram
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class LoyaltyProgramMapper(
    private val resources: Resources,
    private val voucherMapper: VoucherMapper
) {
    fun toLoyaltyProgram(restLoyaltyProgram: RestLoyaltyProgram): LoyaltyProgram {
        // A null label leaves the category null, while a label that matches none of the localized
        // card names maps to ERROR.
        val category = restLoyaltyProgram.level.msgId?.let {
            when (it) {
                // Matching is against localized strings, so the incoming label must be in the same
                // language as the device resources.
                resources.getString(R.string.account_loyalty_no_card) -> CivilityType.NONE
                resources.getString(R.string.account_loyalty_ivory_card) -> CivilityType.IVORY
                resources.getString(R.string.account_loyalty_silver_card) -> CivilityType.SILVER
                resources.getString(R.string.account_loyalty_gold_card) -> CivilityType.GOLD
                resources.getString(R.string.account_loyalty_platinum_card) -> CivilityType.PLATINUM
                else -> CivilityType.ERROR
            }
        }
        val points = restLoyaltyProgram.loyaltyPoints?.solde?.toInt() ?: 0
        // Picks the first entry with a positive count; entries whose count is not a number are
        // skipped rather than failing the whole mapping.
        val expiringSoon = restLoyaltyProgram.loyaltyPoints?.loyaltyPoint?.firstOrNull {
            try {
                it.pointsExpiringSoon.toInt() > 0
            } catch (e: NumberFormatException) {
                false
            }
        }
        // Parsing again here cannot throw, because the selected entry already parsed successfully.
        val pointsExpiringSoon = expiringSoon?.pointsExpiringSoon?.toInt() ?: 0
        // The pattern carries no zone, so the text is read in the device's default time zone; an
        // unparsable date yields no expiration date.
        val expirationDate = expiringSoon?.expirationDate?.let { dateString ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).let { parser ->
                try {
                    parser.parse(dateString)
                } catch (e: ParseException) {
                    null
                }
            }?.let { date ->
                DateConverter.toZonedDateTime(date)
            }
        }
        val url = restLoyaltyProgram.partnerServicesUrl
        // The voucher date follows the same pattern and time zone rules as the points expiration
        // date.
        val voucher = restLoyaltyProgram.voucher?.let { restVoucher ->
            val voucherDate = restVoucher.lastVoucherDateCreation?.let { dateString ->
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                try {
                    parser.parse(dateString)
                } catch (e: ParseException) {
                    null
                }
            }
            val amount = restVoucher.voucherPeriod
            // A voucher is only built when both its date and its amount are known
            if (voucherDate != null && amount != null) {
                LoyaltyVoucher(DateConverter.toZonedDateTime(voucherDate), amount)
            } else {
                null
            }
        }
        return LoyaltyProgram(points, pointsExpiringSoon, category, expirationDate, voucher, url)
    }
}
