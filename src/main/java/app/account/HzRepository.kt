package app.account

/** The ride statuses as RideHistoryFactory receives them; no caller reads a member. */
interface HzRepository
