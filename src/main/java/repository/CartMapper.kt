package repository

/** The cart mapper the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class CartMapper
