package repository

/** The cart store the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class CartStore
