package repository

/** The account repository the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class AccountRepository
