package fr.quarevan.app.ui.module.user.addresses.detail

import B.I0_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressSpacerItem(
    val modifier: Modifier,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip recomposition.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The constructor's modifier is used with 8f, so every run of one instance renders the
            // same spacer. p1 is never read.
            I0_2.a(
                p2,
                i_2.j(modifier, 8f),
            )
        }
    }
}
