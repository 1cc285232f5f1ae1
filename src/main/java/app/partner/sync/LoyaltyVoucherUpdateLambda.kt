/*
 * Scans every stored loyalty voucher row and, for each row that belongs to the target user,
 * rebuilds that user's loyalty program with a voucher taken from the row. The target User is
 * changed in place; nothing is returned or written back.
 */
package app.partner.sync

import app.model.LoyaltyProgram
import app.model.LoyaltyVoucher
import app.model.User
import app.date.DateConverter

class LoyaltyVoucherUpdateLambda(
    private val repository: UserRepository,
    private val target: User,
) {

    suspend fun invoke() {
        val vouchers = repository.voucherDao.dao.queryForAll()
        for (lite in vouchers) {
            val userId = lite.user?.id
            var voucher: LoyaltyVoucher? = null
            // Rows of other users are skipped. When several rows match, each one rebuilds the
            // program, so the last matching row in query order sets the voucher.
            if (userId == target.id) {
                val program = target.loyaltyProgram
                if (program != null) {
                    val date = lite.creationDate
                    val time = if (date != null) DateConverter.toZonedDateTime(date) else null
                    val validationDays = lite.validationDays
                    // A row without a creation date still rebuilds the program, but with a null
                    // voucher.
                    if (time != null) {
                        voucher = LoyaltyVoucher(time, validationDays)
                    }
                    target.loyaltyProgram = LoyaltyProgram(
                        program.points,
                        program.pointsExpiringSoon,
                        program.level,
                        program.expirationDate,
                        voucher,
                        program.partnerServicesUrl,
                    )
                }
            }
        }
    }
}
