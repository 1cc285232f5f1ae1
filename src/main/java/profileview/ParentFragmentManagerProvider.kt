/*
 * Builds a PickCountryNavigator from the fragment's parent fragment manager, which is read at call
 * time, so the fragment must be attached.
 */
package profileview

import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.PickCountryNavigator as ProfileNavigator

class ParentFragmentManagerProvider(
    val factory: ProfileNavigator.PickCountryNavigatorFactory,
    val fragment: AboProfileFragment,
) : Function0<Any> {
    override fun invoke(): Any = factory.create(fragment.parentFragmentManager)
}
