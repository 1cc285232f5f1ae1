/*
 * Holds a logger, loyalty program mapper, UserBuilder and boolean mapper as properties.
 */
package app.data.mapper

import app.log.Logger
import app.tws.TwsBooleanMapper

class LoyaltyUserMapper(
    val logger: Logger,
    val restLoyaltyProgramMapper: LoyaltyProgramMapper,
    val userBuilder: UserBuilder,
    val twsBooleanMapper: TwsBooleanMapper
)
