package app.history

/** The ride history the graph hands to MapFactory; no caller reads a member. */
interface RideHistoryService
