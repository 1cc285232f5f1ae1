/*
 * Carries the loyalty alert's display text and nullable program level.
 */
package loyalty2

import app.model.CivilityType

data class LoyaltyAlertUiModel(
    val points: String,
    val loyaltyProgramLevel: CivilityType?,
    val description: String,
    val button: String,
)
