package vehicleoptions

import app.model.CampaignRule
import app.model.Vehicle2

// The sheet's view model reads a vehicle's ride options under these names.

/** The ride options a vehicle offer can be ordered with. */
internal val Vehicle2.options: List<CampaignRule> get() = campaignRules

/** An option's title. */
internal val CampaignRule.title: String get() = label

/** An option's kind. */
internal val CampaignRule.type: CampaignRule.Option get() = optionType
