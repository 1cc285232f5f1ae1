package app.data.mapper

import app.log.Logger
import app.tws.TwsBooleanMapper

class LoyaltyUserMapper(
    private val logger: Logger,
    private val restLoyaltyProgramMapper: LoyaltyProgramMapper,
    private val userBuilder: UserBuilder,
    private val twsBooleanMapper: TwsBooleanMapper
)
