package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One saved address of a user: the link from the user to an [Address] row, with the user's own
 * label, comment and tag. The address row must exist before this one is inserted.
 */
@Entity(
    tableName = "user_address",
    foreignKeys = [
        ForeignKey(
            entity = Address::class,
            parentColumns = ["address_id"],
            childColumns = ["address_id"],
        ),
    ],
    indices = [Index("address_id")],
)
data class UserAddressEntity(
    @PrimaryKey
    @ColumnInfo(name = "tws_user_address_id")
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "address_id")
    val addressId: String,
    /** "account", "personal" or "history". */
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "label")
    val label: String?,
    @ColumnInfo(name = "comment")
    val comment: String?,
    @ColumnInfo(name = "tag_key")
    val tagKey: String?,
)
