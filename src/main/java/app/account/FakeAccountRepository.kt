/*
 * Serves fixed loyalty data without network calls and ignores the user it is given, so every user
 * sees the same program and single promotion code.
 */
package app.account

import app.model.CivilityType
import app.model.LoyaltyProgram
import app.model.LoyaltyPromotionCode
import app.model.LoyaltyVoucher
import app.model.User
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class FakeAccountRepository : AccountRepository {
    /**
     * Each call builds a new object from the shared companion values, so repeated calls return
     * equal data.
     */
    override suspend fun getLoyaltyInfo(user: User) = LoyaltyProgram(
        points = 240,
        pointsExpiringSoon = 30,
        level = sampleTier,
        expirationDate = sampleExpiry,
        voucher = sampleStatus,
        partnerServicesUrl = null,
    )

    override suspend fun getPromotionCodes(user: User) = listOf(sampleCode)

    companion object {

        // The Z pattern letter accepts an offset written as +0200, which ISO parsing would reject.
        val sampleCode = LoyaltyPromotionCode("FIDOBEPOPFEC", ZonedDateTime.parse("2028-10-01T02:00:00+0200", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")))

        val sampleTier = CivilityType.GOLD
        // This is computed once, when the companion object is first initialized, so it falls 100
        // minutes (6,000 seconds) after that moment and does not move on later calls.
        val sampleExpiry: ZonedDateTime = ZonedDateTime.now().plusSeconds(6_000)
        val sampleStatus: LoyaltyVoucher = LoyaltyVoucher(creationDate = ZonedDateTime.now(), validityDays = 10)

    }
}
