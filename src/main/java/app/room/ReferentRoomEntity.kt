/*
 * Keeps one Referent row per userId; every contact field is nullable and may be absent.
 */
package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Referent")
data class ReferentRoomEntity(
    @PrimaryKey
    val userId: String,
    val email: String?,
    val name: String?,
    val phone: String?,
    val fax: String?
)
