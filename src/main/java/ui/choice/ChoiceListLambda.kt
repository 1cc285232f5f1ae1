package ui.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChoiceListLambda constructor(
    val selectedIndex: Int,
    val choices: ArrayList<String>,
    val onSelect: (Int) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            choices.forEachIndexed { index, label ->
                val isSelected = index == selectedIndex
                composer.startReplaceableGroup(181964553)
                // Each button's click lambda is remembered per position and rebuilt when onSelect
                // or the index changes, so clicks report the current index.
                val invalid = composer.changed(onSelect) or composer.changed(index)
                var rememberedValue: Any? = composer.rememberedValue()
                if (invalid || rememberedValue === Composer.Empty) {
                    rememberedValue = { onSelect(index) }
                    composer.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                showButton(
                    label, isSelected, onClick,
                    scope.a(Modifier, true), composer, 0
                )
            }
        }
    }
}
