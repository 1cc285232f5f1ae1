package timing

/** Whether a ride is ordered for now or for later. */
enum class OrderTiming { NOW, LATER }
