package ui.choice

import androidx.compose.ui.Modifier

class ChoiceListLambda constructor(
    val selectedIndex: Int,
    val choices: ArrayList<String>,
    val onSelect: (Int) -> Unit,
) : Function3<B.D0_2, R.l_2, Int, Unit> {

    override fun invoke(scope: B.D0_2, composer: R.l_2, changed: Int) {
        if (((if ((changed and 6) == 0) changed or (if (composer.H(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.r()) {
            composer.x()
        } else {
            choices.forEachIndexed { index, label ->
                val isSelected = index == selectedIndex
                composer.e(181964553)
                // Each button's click lambda is remembered per position and rebuilt when onSelect
                // or the index changes, so clicks report the current index.
                val invalid = composer.H(onSelect) or composer.h(index)
                var rememberedValue: Any? = composer.f()
                if (invalid || rememberedValue === R.l_2.a_2.a) {
                    rememberedValue = { onSelect(index) }
                    composer.B(rememberedValue)
                }
                val onClick = rememberedValue as () -> Unit
                composer.F()
                showButton(
                    label, isSelected, onClick,
                    scope.a(Modifier, true), composer, 0
                )
            }
        }
    }
}
