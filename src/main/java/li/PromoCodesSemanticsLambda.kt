/*
 * One Function1 whose caseIndex selects between two behaviours: 0 writes the content model's
 * reward title description into a semantics receiver, and any other index forwards a String to a
 * two-argument callback tagged as the first-name field.
 */
package li

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.form.AddressField
import fr.quarevan.app.ui.module.loyalty.promocodes.PromoCodeState

class PromoCodesSemanticsLambda(
    val target: Any,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        // Each branch casts both target and value, so callers must pair caseIndex with matching
        // types or the call throws ClassCastException; both branches return Unit.
        return when (caseIndex) {
            0 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.contentDescription = (target as PromoCodeState.Content).model.rewardTitleContentDescription
                Unit
            }

            else -> {
                val firstName = value as String
                target as Function2<String, AddressField.FormField, Unit>
                target.invoke(firstName, AddressField.FormField.Fields.FirstName)
                Unit
            }
        }
    }
}
