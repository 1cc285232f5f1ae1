/*
 * Renders one lazy list row as an empty Spacer 8 dp high, adding that height after the modifier
 * given at construction; the LazyItemScope receiver is not used.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressSpacerItem(
    val modifier: Modifier,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        run {
            Spacer(
                modifier.height(8.dp),
            )
        }
    }
}
