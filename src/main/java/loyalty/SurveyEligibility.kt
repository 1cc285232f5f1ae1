package loyalty

import app.model.CivilityType
import app.model.User

/** The loyalty welcome is for an account with a loyalty card level. */
internal fun User?.isEligibleForSurvey(): Boolean =
    this?.loyaltyProgram?.level.let { it != null && it != CivilityType.NONE && it != CivilityType.ERROR }
