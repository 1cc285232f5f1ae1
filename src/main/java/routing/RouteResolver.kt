package routing

/** The route resolver the home map's Dagger bundle holds (homemap2.HomeMapDependencies); no member is read. */
class RouteResolver
