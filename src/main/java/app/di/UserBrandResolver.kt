/*
 * Returns the user's service code as the brand, falling back to "GP" when it is null.
 */
package app.di

import app.model.User

object UserBrandResolver {
    fun brandOf(user: User): String {
        return user.serviceCode ?: "GP"
    }
}
