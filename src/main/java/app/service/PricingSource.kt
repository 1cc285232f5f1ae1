package app.service

import app.room.LoginConfigurationRoomEntity
import kotlinx.coroutines.flow.Flow

/**
 * The login configuration of the connected account, as its last login stored it.
 */
interface PricingSource {
    fun loginConfigurationFlow(): Flow<LoginConfigurationRoomEntity>

}
