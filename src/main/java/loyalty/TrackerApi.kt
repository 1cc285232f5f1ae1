package loyalty

/** The tracker API the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class TrackerApi
