package app.data.mapper

/**
 * Handed to the booking detail mapper. The release build merged Play services measurement
 * internals into this class; that part is left out.
 */
class IntFlagProvider
