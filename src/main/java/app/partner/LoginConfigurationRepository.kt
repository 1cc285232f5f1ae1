package app.partner

import androidx.room.withTransaction
import app.model.ConnectionState
import app.model.User
import app.room.LoginConfigurationRoomEntity
import app.room.PeakHour2
import app.room.PeakRoomEntity
import app.service.PricingSource
import app.service.UserAuthRepository
import fr.quarevan.app.data.db.room.G7RoomDatabase
import fr.quarevan.app.data.model.config.LoginConfigPart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The login configuration of each account (Room table login_configuration, with its peak hours
 * and their peaks): what the account request gave back at the last login of the account.
 */
class LoginConfigurationRepository(
    private val database: G7RoomDatabase,
    private val userRepository: UserAuthRepository,
) : PricingSource {

    /**
     * The stored login configuration of the connected account, again on each change of it. Emits
     * nothing while no account is connected or while the connected one has none stored.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun loginConfigurationFlow(): Flow<LoginConfigurationRoomEntity> =
        userRepository.userStateFlow()
            .map { state -> (state as? ConnectionState.Connected)?.user?.id }
            .distinctUntilChanged()
            .flatMapLatest { accountId ->
                if (accountId == null) {
                    emptyFlow()
                } else {
                    database.getLoginConfigurationDao().observeById(accountId)
                        .filterNotNull()
                        .map { it.loginConfiguration }
                }
            }

    /**
     * Keeps [configuration] as the login configuration of [user]'s account, in one transaction:
     * its dates replace the stored ones, and its peak hours (one per day, each with its peaks)
     * replace every stored peak hour and peak.
     */
    suspend fun saveLoginConfiguration(user: User, configuration: LoginConfigPart) {
        val accountId = user.id
        val peakHours = configuration.peakHours.map { peakHour ->
            PeakHour2(id = "${accountId}_${peakHour.dt}", loginConfigurationAccountId = accountId)
        }
        val peaks = configuration.peakHours.flatMap { peakHour ->
            peakHour.peakList.map { peak ->
                PeakRoomEntity(
                    id = "${accountId}_${peakHour.dt}_${peak.dateRange}",
                    peakHourId = "${accountId}_${peakHour.dt}",
                    start = peak.start,
                    end = peak.end,
                )
            }
        }
        database.withTransaction {
            // The peaks point at the peak hours, which point at the configuration row that the
            // insert below replaces (deletes, then writes again): the peaks go first, then the
            // peak hours (an empty list keeps none of either).
            database.getPeakDao().insertPeaksAsync(ArrayList())
            database.getPeakHourDao().deleteSections(ArrayList())
            database.getLoginConfigurationDao().fetchServiceLevel(
                LoginConfigurationRoomEntity(
                    accountId = accountId,
                    hubPartnerDateTz = configuration.hubPartnerDateTz,
                    hubPoiDateTz = configuration.hubPoiDateTz,
                    serviceLevelsDateTz = configuration.serviceLevelsDateTz,
                    poiDateTz = configuration.poiDateTz,
                ),
            )
            database.getPeakHourDao().insertSections(ArrayList(peakHours.distinctBy { it.id }))
            database.getPeakDao().insertPeaks(ArrayList(peaks.distinctBy { it.id }))
        }
    }
}
