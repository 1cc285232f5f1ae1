package navigation

/** A move that a view model hands to its screen, which carries it out. */
interface NavigationCommands
