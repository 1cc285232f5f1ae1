package app.vehicle.comparison

import app.model.CampaignRule

/** The comparison's kind of a ride option: the kind whose name is the option's code. */
val CampaignRule.type: CampaignRule.Type? get() = CampaignRule.Type.entries.firstOrNull { it.name == value }
