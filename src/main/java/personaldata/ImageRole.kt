@file:JvmName("ImageRole")
package personaldata

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Compose's role setter for Java callers, whose JVM name is inline-class-mangled: the role 5 is Role.Image. */
fun setImageRole(receiver: SemanticsPropertyReceiver) {
    receiver.role = Role.Image
}
