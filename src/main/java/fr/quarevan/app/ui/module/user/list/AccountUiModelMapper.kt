/*
 * Turns a domain User into the row model the account list shows, choosing a display label and an
 * icon from the user's service code.
 */
package fr.quarevan.app.ui.module.user.list

import android.content.res.Resources
import app.model.User
import fr.quarevan.app.R

/**
 * Maps domain [User] entities into lightweight account UI models for the list screen.
 */
class AccountUiModelMapper(
    val resources: Resources
) {

    fun toUiModel(user: User): AccountListUiModel.AccountUiModel {
        // Falls back in order from a non-empty label title to the name, then to an empty string.
        // For example, title "" with name "Home" gives "Home".
        val label: String = user.accountLabel?.title?.takeIf(String::isNotEmpty)
            ?: user.name
            ?: ""

        // Any unlisted or null code gets the home icon.
        val iconRes = when (user.serviceCode) {
            "CA" -> R.drawable.ts_ic_users
            "CAP" -> R.drawable.ts_ic_person
            "SP" -> R.drawable.ts_ic_driver
            else -> R.drawable.ts_ic_home
        }

        return AccountListUiModel.AccountUiModel(
            id = user.key,
            login = user.login,
            iconRes = iconRes,
            label = label
        )
    }
}
