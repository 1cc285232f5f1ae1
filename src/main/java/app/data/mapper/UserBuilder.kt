/*
 * Declares the contract for turning login and profile responses into account and user models.
 */
package app.data.mapper

import app.model.SubscriberAccount
import app.model.User
import fr.quarevan.app.data.net.entity.user.RestLoginResponse
import fr.quarevan.app.data.net.entity.user.RestProfile

interface UserBuilder {
    fun mapLoginResponse(restLoginResponse: RestLoginResponse): SubscriberAccount
    fun fillUser(restProfile: RestProfile, user: User)
}
