package app.address

import app.room.LoginConfigurationRoomEntity
import app.room.LoginConfigurationWithPeakHours
import kotlinx.coroutines.flow.Flow

/**
 * Storage of the login configurations: stores one, and observes one by account id with its peak
 * hours and their peaks.
 */
interface ResourceSource {
  suspend fun fetchServiceLevel(entity: LoginConfigurationRoomEntity)

  fun observeById(accountId: String): Flow<LoginConfigurationWithPeakHours?>
}
