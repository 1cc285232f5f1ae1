package app.home

/**
 * An entry of home's list. Entries whose [kind] is of the same class are of one sort
 * (app.compose.content.PredicateLambda compares them).
 */
class HomeEntry(val kind: Any)
