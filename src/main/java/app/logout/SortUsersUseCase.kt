/*
 * Reorders the users returned by clearSession to follow request.userIds, stores each user's index
 * as its address position, and makes the first user in that order the initial user, with
 * credentials built from its login and password.
 */
package app.logout

import app.log.Logger
import app.model.Credentials
import app.model.User
import app.service.UserAuthRepository
import usecase.UseCase

class SortUsersUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository
) : UseCase<SortUsersUseCase.Request, List<User>>(logger) {

    override suspend fun run(request: Request): List<User> {

        val userIds = request.userIds
        // indexOf gives -1 for a login missing from userIds, so such users sort ahead of all
        // listed ones and get position -1; sortedBy is stable, so they keep their relative order.
        val users = userRepository.clearSession().sortedBy { userIds.indexOf(it.login) }

        for (user in users) {
            userRepository.updateAddress(user = user, newAddressPosition = userIds.indexOf(user.login))
        }

        // first() throws NoSuchElementException when clearSession returns no users.
        val initialUser = users.first()
        userRepository.setInitialUser(
            UserAuthRepository.InitialUser(
                initialUser.login,
                Credentials(initialUser.login, initialUser.password)
            )
        )
        return users
    }

    data class Request(val userIds: ArrayList<String>)
}
