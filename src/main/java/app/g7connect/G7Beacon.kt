/*
 * Plain value holding a beacon's UUID, driver code and services fields.
 */
package app.g7connect

import java.util.UUID

data class G7Beacon(
    val uuid: UUID,
    val driverCode: Int,
    val servicesFields: Int,
)
