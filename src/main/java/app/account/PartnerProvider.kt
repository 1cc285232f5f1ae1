package app.account

/** The partner the graph hands to MapFactory and PartnerDescriptionFactory; no caller reads a member. */
interface PartnerProvider
