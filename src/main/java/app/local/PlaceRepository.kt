package app.local

/** The places as RideHistoryFactory receives them; no caller reads a member. */
interface PlaceRepository
