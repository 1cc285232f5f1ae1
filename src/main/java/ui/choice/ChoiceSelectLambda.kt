package ui.choice

import androidx.compose.ui.Modifier

class ChoiceSelectLambda (
    val onToggle: (Boolean) -> Unit,
    val selected: Boolean,
) : Function3<B.D0_2, R.l_2, Int, Unit> {
    override fun invoke(scope: B.D0_2, composer: R.l_2, changed: Int) {
        // When the scope reports unchanged, both items are skipped.
        if (((if ((changed and 6) == 0) changed or (if (composer.H(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.r()) {
            composer.x()
        } else {
            val trueLabel = E0.f_2.a(2132017977, composer)
            val modifier = Modifier
            ChoiceItem(6, composer, scope.a(modifier, true), trueLabel, onToggle, true, selected)

            // The false item is selected exactly when selected is false, so one of the two items
            // is always selected.
            val notSelected = !selected
            val falseLabel = E0.f_2.a(2132017974, composer)
            ChoiceItem(6, composer, scope.a(modifier, true), falseLabel, onToggle, false, notSelected)
        }
    }
}
