/*
 * Chooses the label shown for the state's targeted user, falling back to the login made unique
 * with a trailing number. resolveLabel relies on makeUnique for that fallback.
 */
package fr.quarevan.app.ui.module.user.profile

import android.content.res.Resources
import java.util.regex.Pattern
import text.toDisplayLabel

class AccountLabelHelper(
	private val resources: Resources,
) {
	/** Where the view model reads its messages. */
	val context: Resources get() = resources

		private val NUMBER_SUFFIX_PATTERN = Pattern.compile("\\s\\d+$")

		fun resolveLabel(state: AccountLabelViewModel.State): String? {
			val user = state.targetedUser ?: return null

			val accountLabel = user.accountLabel
			val labelSortOrder = accountLabel?.sortOrder ?: 0
			val accountLabelTitle = accountLabel?.title.toDisplayLabel()

			val defaultLabel = user.login?.let { makeUnique(state = state, name = it) }

			// Sort order 1 gives the title, 2 or 3 the raw login, and any other value, including a
			// missing label read as 0, gives the title or else the unique login.
			return when (labelSortOrder) {
				1 -> accountLabelTitle
				2,
				3,
				-> user.login
				else -> accountLabelTitle ?: defaultLabel
			}
		}

		fun makeUnique(
			state: AccountLabelViewModel.State,
			name: String,
		): String {
			var nameUniquenessSuffix = 1
			var adjustedName = name

			// Loops until the state accepts the name. Example: with "alice" and "alice 1" taken,
			// the first pass yields "alice 1", and the second strips " 1" and yields "alice 2".
			while (!state.isLabelAvailable(adjustedName)) {
				val matcher = NUMBER_SUFFIX_PATTERN.matcher(adjustedName)

				if (matcher.find()) {
					val nameUniquenessSuffixString = matcher.group()
					nameUniquenessSuffix = nameUniquenessSuffixString.trim().toInt() + 1

					adjustedName = adjustedName.replace(matcher.group(), "")
				}

				adjustedName = "$adjustedName $nameUniquenessSuffix"
			}

			return adjustedName
		}
	
}
