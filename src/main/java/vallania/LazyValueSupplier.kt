package vallania

import android.graphics.Color
import fr.quarevan.app.ui.module.terms.credits.CreditsFragment
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import theme.ThemeColors

/**
 * Supplies a value for [owner]; [kind] selects which one.
 */
class LazyValueSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    /**
     * Kind 0 needs an DalriTroViewHolder owner and returns a colour, with Color.BLACK passed as
     * the fallback. Any other kind needs a CreditsFragment, navigates and returns Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ThemeColors.resolveColor((owner as DalriTroViewHolder).getContainerContext(), 2130968875, Color.BLACK)
        else -> {
            (owner as CreditsFragment).viewModel.navigate(ActionDirections(2131362175), null)
            Unit
        }
    }
}
