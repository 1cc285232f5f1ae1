package loyalty

import app.model.LoyaltyVoucher
import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite
import java.util.Date

/**
 * Maps the user's loyalty voucher to its row of the legacy table LOYALTY_VOUCHER.
 */
class LoyaltyVoucherDbMapper {

    /**
     * Null when the user holds no voucher. The row is keyed by the voucher's creation date (ISO
     * text), which identifies it; the user link is set by the caller.
     */
    fun toOrmLite(voucher: LoyaltyVoucher?): LoyaltyVoucherOrmLite? = voucher?.let {
        LoyaltyVoucherOrmLite().apply {
            id = it.creationDate.toString()
            creationDate = Date.from(it.creationDate.toInstant())
            validationDays = it.validityDays
        }
    }
}
