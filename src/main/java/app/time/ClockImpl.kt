package app.time

/** The clock that app.searchaddress.di.ModuleProvider hands to each tracking map use case it builds. */
class ClockImpl
