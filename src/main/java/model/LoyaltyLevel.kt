package model

import app.model.CivilityType
import app.model.LoyaltyProgram

/** The loyalty levels, from the first to the highest. */
enum class LoyaltyLevel { Starter, Bronze, Silver, Gold, Platinum, Diamond }

/** The program's level as a [LoyaltyLevel]; null when the server gave none or an error. */
val LoyaltyProgram.loyaltyLevel: LoyaltyLevel?
    get() = when (level) {
        CivilityType.NONE -> LoyaltyLevel.Starter
        CivilityType.IVORY -> LoyaltyLevel.Bronze
        CivilityType.SILVER -> LoyaltyLevel.Silver
        CivilityType.GOLD -> LoyaltyLevel.Gold
        CivilityType.PLATINUM -> LoyaltyLevel.Platinum
        CivilityType.ERROR, null -> null
    }
