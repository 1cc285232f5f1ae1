/*
 * Wraps one AvailabilityDbMapper as a public, read-only property.
 */
package data.db.mapper

class AvailabilityDbMapperHolder(val availabilityMapper: AvailabilityDbMapper)
