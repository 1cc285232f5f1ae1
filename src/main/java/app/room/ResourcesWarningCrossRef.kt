/*
 * Composite-keyed resource–warning pairs with no foreign keys, so deletions never cascade here.
 */
package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "ResourcesWarningCrossRef",
    primaryKeys = ["resourcesId", "warningId"]
)
class ResourcesWarningCrossRef(
    val resourcesId: Int,
    @ColumnInfo(index = true)
    val warningId: Int
)
