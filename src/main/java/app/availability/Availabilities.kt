package app.availability

import app.model.Availability

/** True when one of these availabilities is for an immediate booking. */
fun List<Availability>.isImmediateAvailable(): Boolean =
    any { it.kind == Availability.BookingTypeKind.IMMEDIATE }

/** True when one of these availabilities is for a booking in advance. */
fun List<Availability>.isAdvanceAvailable(): Boolean =
    any { it.kind == Availability.BookingTypeKind.LATER }
