package app.model

/**
 * What the press kiosk keeps on the device: how many titles, and how much room they take (in
 * megabytes).
 */
data class StorageInfo(
    val itemsCount: Int,
    val lastUpdated: Float,
)
