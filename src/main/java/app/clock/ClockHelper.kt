package app.clock

/**
 * Handed to the option mappers (`toOption`, `mapMembershipInfo`); they read nothing from it.
 */
class ClockHelper
