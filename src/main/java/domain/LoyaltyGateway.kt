package domain

/** The loyalty gateway the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class LoyaltyGateway
