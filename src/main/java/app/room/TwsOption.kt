package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A ride option offered by the backend ("tws"), with its price in euros when it has one.
 */
@Entity(tableName = "tws_option")
data class TwsOption(
    @PrimaryKey
    @ColumnInfo(name = "tws_option_id")
    val id: String,
    @ColumnInfo(name = "tag")
    val tag: String?,
    @ColumnInfo(name = "label")
    val label: String,
    @ColumnInfo(name = "info")
    val info: String?,
    @ColumnInfo(name = "price")
    val price: Float?,
)
