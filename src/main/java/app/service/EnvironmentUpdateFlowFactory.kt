package app.service

import app.environment.EnvironmentStateHolder
import app.model.ConnectionState
import app.model.User
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex

/**
 * Builds, for one kind of synced data ([EnvironmentStateHolder.Source]), the flow of the moments
 * a sync of it is due for the signed-in user. The flow follows the user state of
 * [UserAuthRepository] and the last-update times of [EnvironmentStateHolder]: it emits nothing
 * while no user is connected, and switches to the new user when the user changes.
 */
class EnvironmentUpdateFlowFactory(
    private val environmentStateHolder: EnvironmentStateHolder,
    private val userRepository: UserAuthRepository,
) {

    /** What makes a sync due, and what the flow then emits. */
    sealed interface UpdateMode<T> {
        /**
         * Due for each connected user whose [selector] value differs from the one last seen for
         * it (the first time a user is seen included), and again whenever the record of the last
         * update of the source for that user disappears. Emits the user.
         */
        class OnChange(val selector: (User) -> Any?) : UpdateMode<User>

        /**
         * Due whenever [condition] holds for the connected user and the time of the last recorded
         * update of the source for that user (null when none). It is checked again each time that
         * record changes. Emits the user with that time.
         */
        class Custom(val condition: Condition) : UpdateMode<EnvironmentUpdate>
    }

    /** Decides from the user and the last recorded update (null when none) whether a sync is due. */
    fun interface Condition {
        fun shouldUpdate(user: User, lastUpdate: ZonedDateTime?): Boolean
    }

    /** A due sync: the user to sync for and the time of the last recorded update, if any. */
    data class EnvironmentUpdate(val user: User, val lastUpdate: ZonedDateTime?)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun <T> create(source: EnvironmentStateHolder.Source, mode: UpdateMode<T>): Flow<T> {
        val users = userRepository.userStateFlow()
            .map { state -> (state as? ConnectionState.Connected)?.user }
        return when (mode) {
            is UpdateMode.OnChange ->
                users
                    .map { user -> user?.let { it to mode.selector(it) } }
                    .distinctUntilChanged { old, new ->
                        old?.first?.id == new?.first?.id && old?.second == new?.second
                    }
                    .flatMapLatest { selected ->
                        val user = selected?.first ?: return@flatMapLatest emptyFlow<User>()
                        environmentStateHolder.lastUpdate(source, user)
                            .distinctUntilChanged()
                            .withIndex()
                            // The first reading stands for the change itself; later ones only
                            // when the record of the last update is gone.
                            .filter { (index, lastUpdate) -> index == 0 || lastUpdate == null }
                            .map { user }
                    } as Flow<T>

            is UpdateMode.Custom ->
                users
                    .distinctUntilChanged { old, new -> old?.id == new?.id }
                    .flatMapLatest { user ->
                        if (user == null) return@flatMapLatest emptyFlow<EnvironmentUpdate>()
                        environmentStateHolder.lastUpdate(source, user)
                            .distinctUntilChanged()
                            .filter { lastUpdate -> mode.condition.shouldUpdate(user, lastUpdate) }
                            .map { lastUpdate -> EnvironmentUpdate(user, lastUpdate) }
                    } as Flow<T>
        }
    }
}
