/*
 * Describes a pickup location, who handles it and which order types and requirements apply. The
 * class is Serializable, so the nested HandledBy types are Serializable too.
 */
package app.model

import java.io.Serializable

@Suppress("DataClassShouldBeImmutable")
public data class MeetingPoint(
    val id: String,
    val label: String?,
    val driverComment: String?,
    val pickupPoint: String,
    val handledBy: HandledBy,
    val isAvailableForImmediateOrder: Boolean,
    val isAvailableForLaterOrder: Boolean,
    val isTransportInformationNeededToOrderNow: Boolean,
    val isTransportInformationNeededToOrderLater: Boolean,
    val isPersonWithReducedMobilityCompliant: Boolean
) : Serializable {

    public sealed class HandledBy : Serializable {

        public data object HandledByG7 : HandledBy() {

            /**
             * Prints as "G7" instead of the object's default name.
             */
            override fun toString(): String = "G7"
        }

        public data class Partner(val partnerServiceId: String) : HandledBy()
    }
}
