package domain

/** The loyalty client the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class LoyaltyClient
