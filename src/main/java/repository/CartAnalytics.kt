package repository

/** The cart analytics the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class CartAnalytics
