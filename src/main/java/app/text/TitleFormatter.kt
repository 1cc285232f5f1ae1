package app.text

import android.content.res.Resources
import brand.AppBrand
import app.model.User

class TitleFormatter(
    private val appBrand: AppBrand,
    private val resources: Resources
) {
    fun joinNames(
        title: String?,
        firstName: String?,
        lastName: String?
    ): String? {
        // If title, first name or last name is null or empty, the title is dropped and only first
        // and last names are paired.
        return if (
            title.isNullOrEmpty()
            || firstName.isNullOrEmpty()
            || lastName.isNullOrEmpty()
        ) {
            joinPair(firstName, lastName)
        } else {
            resources.getString(
                app.ui.R.string.text_displayName_tripleSubject,
                title, firstName, lastName
            )
        }
    }

    fun joinPair(left: String?, right: String?): String? {
        // When one side is null or empty, the other is returned alone; a left side that is only
        // whitespace falls through to the right, and two blank sides give null.
        return if (left.isNullOrEmpty() || right.isNullOrEmpty()) {
            // As we join pair we had to check the 2 sides manually
            (if (left.isNullOrBlank()) {
                if (right.isNullOrBlank()) {
                    null
                } else {
                    right
                }
            } else {
                left
            })
        } else {
            resources.getString(
                app.ui.R.string.text_displayName_doubleSubject,
                // We inverse name display
                right, left
            )
        }
    }

    fun displayName(user: User): String? =
        with(user.userName) {
            // ABO passes the title in the title slot; GP prefers an account name that is not blank and
            // otherwise pairs first and last names.
            when (appBrand) {
                AppBrand.ABO -> joinNames(title, firstName, lastName)
                AppBrand.GP -> {
                    user.accountName.let {
                        if (it.isNullOrBlank()) {
                            joinPair(firstName, lastName)
                        } else {
                            it
                        }
                    }
                }
            }
        }
}
