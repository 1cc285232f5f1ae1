/*
 * Declares a class that holds an address sanitizer and two mappers, with no behavior.
 */
package app.data.mapper

import app.address.AddressSanitizer

class MeetingPointFactory(
    val addressSanitizer: AddressSanitizer,
    val restMeetingPointMapper: TwsBooleanHolder,
    val restPoiTypeMapper: PoiTypeMapper,
) {
}
